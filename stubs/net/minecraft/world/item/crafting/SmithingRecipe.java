// Stand-in for the game's SmithingRecipe: a recipe of the smithing type.
package net.minecraft.world.item.crafting;

public interface SmithingRecipe extends Recipe<Object> {
    @Override
    default RecipeType<?> getType() {
        return RecipeType.SMITHING;
    }
}
