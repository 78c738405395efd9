/*
 * Holds one shared BlockBehaviour.Properties set, copied from a vanilla block, for reuse.
 */
package com.meldevan.bakeries.api.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BCakeBlock {
    public static final BlockBehaviour.Properties CAKE = BlockBehaviour.Properties.m_60926_(Blocks.f_50145_);
}
