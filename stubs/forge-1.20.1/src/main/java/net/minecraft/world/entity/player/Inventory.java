// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory (plain, not the game).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    private List<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
    private int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override
    public int m_6643_() { return 41; }

    @Override
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 41 ? list(slot).get(local(slot)) : ItemStack.f_41583_; }

    /**
     * An index of 41 or more writes the offhand slot here, while Minecraft ignores such an index.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) { list(slot).set(local(slot), stack); }

    /**
     * Nothing is counted here, while Minecraft's inventory bumps its change counter on each call.
     */
    @Override
    public void m_6596_() {}


    private boolean hasSpace(ItemStack in, ItemStack stack) {
        return !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41753_() && in.m_41613_() < in.m_41741_() && in.m_41613_() < m_6893_();
    }

    private int slotFor(ItemStack stack) {
        if (hasSpace(m_8020_(f_35977_), stack)) return f_35977_;
        if (hasSpace(m_8020_(40), stack)) return 40;
        for (int i = 0; i < 36; i++) if (hasSpace(f_35974_.get(i), stack)) return i;
        for (int i = 0; i < 36; i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    private int addResource(int slot, ItemStack stack) {
        ItemStack in = m_8020_(slot);
        if (in.m_41619_()) m_6836_(slot, in = stack.m_255036_(0));
        int n = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), m_6893_()) - in.m_41613_());
        in.m_41769_(n);
        return stack.m_41613_() - n;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before;
        do {
            before = stack.m_41613_();
            int slot = slotFor(stack);
            stack.m_41764_(slot < 0 ? before : addResource(slot, stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    public void m_150079_(ItemStack stack) {
        while (!stack.m_41619_()) {
            int slot = slotFor(stack);
            if (slot < 0) {
                f_35978_.m_36176_(stack, false);
                break;
            }
            stack.m_41764_(addResource(slot, stack));
        }
    }
}
