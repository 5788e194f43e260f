// Stand-in for the game's SmithingTransformRecipe: as there, getIngredients() stays empty.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public record SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result)
        implements SmithingRecipe {
    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }
}
