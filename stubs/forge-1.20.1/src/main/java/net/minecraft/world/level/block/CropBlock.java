// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.CropBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }

    public int m_7419_() { return 7; }

    @Override
    public boolean m_6724_(BlockState state) { return state.m_61143_(f_52244_) < m_7419_(); }

    // Light, soil and growth odds are not modelled: each random tick grows one stage.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(f_52244_);
        if (age < m_7419_()) level.m_7731_(pos, state.m_61124_(f_52244_, age + 1), 2);
    }
}
