// Stand-in for Minecraft's GameMode: survival, adventure and creative.
package net.minecraft;

public enum class_1934 { field_9215, field_9216, CREATIVE }
