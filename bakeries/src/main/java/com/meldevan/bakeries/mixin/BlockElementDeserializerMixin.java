/*
 * Declares a mixin on the block element deserializer that adds no members.
 */
package com.meldevan.bakeries.mixin;

import net.minecraft.client.renderer.block.model.BlockElement;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockElement.Deserializer.class)
public class BlockElementDeserializerMixin {
}
