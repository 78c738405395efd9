// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.context.BlockPlaceContext (plain, not the game).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_ = true;

    public BlockPlaceContext(UseOnContext c) {
        super(c.m_43725_(), c.m_43723_(), c.m_43724_(), c.m_43722_(), c.m_43718_());
        relativePos = m_43718_().m_82425_().relative(m_43719_());
        f_43628_ = replaceable(m_43725_().m_8055_(m_43718_().m_82425_()));
    }

    /**
     * Only the default rule; the game asks the block's canBeReplaced(state, context), which blocks
     * may override.
     */
    private boolean replaceable(BlockState state) {
        return state.canBeReplaced() && (m_43722_().m_41619_() || !m_43722_().m_150930_(state.m_60734_().m_5456_()));
    }

    @Override
    public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; }
    public boolean m_7059_() { return f_43628_ || replaceable(m_43725_().m_8055_(m_8083_())); }
}
