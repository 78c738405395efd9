// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.AbstractContainerMenu (plain, not the game): slots over
// containers; no carried stack, clicks or syncing.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();

    private final MenuType<?> menuType;

    /**
     * The container id is not kept, while Minecraft's menu stores it in a public field.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {}

    /**
     * Every slot sits at 0,0 here, while Minecraft gives each slot its screen position.
     */
    protected void addPlayerSlots(Inventory inventory) {
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 0, 0));
    }

    protected ItemStack quickMove(int index, int containerSlots) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        if (index < containerSlots ? !m_38903_(stack, containerSlots, f_38839_.size(), true) : !m_38903_(stack, 0, containerSlots, false))
            return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = stack.m_41753_() ? 0 : 1; pass < 2; pass++)
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in)) {
                    int n = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()) - in.m_41613_());
                    if (n > 0) {
                        stack.m_41774_(n);
                        in.m_41769_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_())));
                    moved = true;
                    break;
                }
            }
        return moved;
    }
}
