/*
 * A plain block whose only addition is giving each placed block its own MixFoodBlockEntity, which
 * keeps the list of foods.
 */
package net.lorsara.rcglib.blocks.mixblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MixFoodBlock extends Block implements EntityBlock {
    public MixFoodBlock(Properties properties) {
        super(properties);
    }

    /**
     * The entity starts with an empty food list.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MixFoodBlockEntity(pos, state);
    }
}
