// The game's part in a try: starts the mod and a server with a few recipes, then looks up each item id given.
import java.util.List;

import com.prilano.just_enough_crafting_tree.JustEnoughCraftingTree;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public final class Example {
    private record PlainRecipe(RecipeType<?> getType, Item result, List<Ingredient> getIngredients)
            implements Recipe<Object> {
        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return new ItemStack(result);
        }
    }

    public static void main(String[] args) {
        new JustEnoughCraftingTree();
        Ingredient planks = of(Items.OAK_PLANKS);
        Ingredient rawIron = of(Items.RAW_IRON);
        RecipeManager recipes = new RecipeManager();
        recipes.replaceRecipes(List.of(
                holder("crafting_table",
                        new PlainRecipe(RecipeType.CRAFTING, Items.CRAFTING_TABLE, List.of(planks, planks, planks, planks))),
                holder("iron_ingot", new PlainRecipe(RecipeType.SMELTING, Items.IRON_INGOT, List.of(rawIron))),
                holder("iron_ingot_from_blasting", new PlainRecipe(RecipeType.BLASTING, Items.IRON_INGOT, List.of(rawIron))),
                holder("netherite_sword", new SmithingTransformRecipe(of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                        of(Items.DIAMOND_SWORD), of(Items.NETHERITE_INGOT), new ItemStack(Items.NETHERITE_SWORD)))));
        // This MinecraftServer is a plain record taking the recipe manager and registry access,
        // unlike the game's server.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(recipes, null)));

        for (String id : args) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(id));
            System.out.println(id + ": " + JustEnoughCraftingTree.recipeSource().getRecipesFor(new ItemStack(item)));
        }
    }

    private static RecipeHolder<?> holder(String id, Recipe<?> recipe) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace(id), recipe);
    }

    private static Ingredient of(Item item) {
        return Ingredient.of(new ItemStack(item));
    }
}
