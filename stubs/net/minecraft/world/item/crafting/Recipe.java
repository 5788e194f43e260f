// Stand-in for the game's Recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks the game's matching and assembly methods.
 */
public interface Recipe<T> {
    default List<Ingredient> getIngredients() {
        return List.of();
    }

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeType<?> getType();
}
