// Stand-in for Minecraft's EquipmentSlot: the feet.
package net.minecraft;

public enum class_1304 { field_6166 }
