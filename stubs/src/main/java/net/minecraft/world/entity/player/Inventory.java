// Stand-in host API (see README).
package net.minecraft.world.entity.player;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** 36 slots; add() tops up stacks of the same item first, then fills the first empty slot. */
public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public Inventory() {
        for (int i = 0; i < 36; i++) items.add(ItemStack.f_41583_);
    }

    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            if (stack.m_41619_()) return true;
            // Merges on the item alone, while Minecraft also requires matching tags before topping
            // a stack up.
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.m_41613_(), held.m_41720_().m_41459_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }


    public int m_18947_(Item item) {
        return items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}
