/*
 * Makes a one-count copy of a stack; empty stacks give ItemStack.EMPTY.
 */
package com.prilano.just_enough_crafting_tree.util;

import net.minecraft.world.item.ItemStack;

public final class ItemStacks {
    private ItemStacks() {
    }

    public static ItemStack singleCopy(ItemStack stack) {
        return stack.copyWithCount(1);
    }
}
