// Stand-in for the game's SmithingRecipe.
package net.minecraft.world.item.crafting;

public interface SmithingRecipe extends Recipe<Object> {
    @Override
    default RecipeType<?> getType() {
        return RecipeType.SMITHING;
    }
}
