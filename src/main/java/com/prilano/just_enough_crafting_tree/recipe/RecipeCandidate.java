/*
 * One way to make an item, with its input and station slots.
 */
package com.prilano.just_enough_crafting_tree.recipe;

import java.util.List;

public record RecipeCandidate(String label, int outputCount, List<RecipeSlot> inputs, List<RecipeSlot> stations) {
}
