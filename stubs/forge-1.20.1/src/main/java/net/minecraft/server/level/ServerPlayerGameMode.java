// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayerGameMode (plain, not the game): a player's
// right click, with Forge's RightClickBlock event.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    /**
     * Unlike the game, this has no spectator-mode branch.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        // A cancelled event always gives PASS here, while the game returns the event's
        // cancellation result and obeys its block-use and item-use settings.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit))) return InteractionResult.PASS;
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (!(player.m_6144_() && holding)) {
            InteractionResult r = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResult r = stack.m_41661_(new UseOnContext(player, hand, hit));
        if (player.m_7500_()) stack.m_41764_(count);
        return r;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        int count = stack.m_41613_(), damage = stack.m_41773_();
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack) player.m_21008_(hand, result);
        if (player.m_7500_() && result != ItemStack.f_41583_) {
            result.m_41764_(count);
            if (result.m_41763_()) result.m_41721_(damage);
        }
        if (result.m_41619_()) player.m_21008_(hand, ItemStack.f_41583_);
        return holder.m_19089_();
    }
}
