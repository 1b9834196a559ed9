package com.ixmefen.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin to expose the private boundKey field in KeyBinding (client-only).
 */
@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface AccessorKeyBinding {
    @Accessor("field_1655")
    class_3675.class_306 getBoundKey();
}
