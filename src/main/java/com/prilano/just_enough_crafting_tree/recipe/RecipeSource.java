/*
 * Looks up the recipes that produce a given item stack.
 */
package com.prilano.just_enough_crafting_tree.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface RecipeSource {
    List<RecipeCandidate> getRecipesFor(ItemStack stack);
}
