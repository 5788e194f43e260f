/*
 * Checks VanillaRecipeSource by loading recipes into a RecipeManager with replaceRecipes, then
 * reading the candidates for a stack and comparing labels, stations, slots and counts, mostly
 * through the records' toString output. The manager and source are shared instance fields, so
 * recipes loaded later are seen by the same source, which the caching test relies on. The source
 * gets null registry access; this works because TestRecipe and SmithingTransformRecipe return
 * their result without using the provider.
 */
package com.prilano.just_enough_crafting_tree.recipe;

import com.prilano.just_enough_crafting_tree.JustEnoughCraftingTree;

import java.util.List;

import net.minecraft.core.HolderLookup;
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
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class VanillaRecipeSourceTest {
    /**
     * The same stack is queried every time, so the cache check can compare the returned list by
     * identity.
     */
    private static final ItemStack IRON = new ItemStack(Items.IRON_INGOT);
    private final RecipeManager manager = new RecipeManager();
    private final VanillaRecipeSource source = new VanillaRecipeSource(manager, null);

    /**
     * Components named getType and getIngredients make the record's accessors implement Recipe's
     * methods directly.
     */
    private record TestRecipe(RecipeType<?> getType, ItemStack result, List<Ingredient> getIngredients)
            implements Recipe<Object> {
        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return result;
        }
    }

    /**
     * Every holder gets the id minecraft:test; tests that load several still expect one candidate
     * per recipe, so the id does not keep them apart.
     */
    private static RecipeHolder<?> recipe(Recipe<?> recipe) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace("test"), recipe);
    }

    private static RecipeHolder<?> recipe(RecipeType<?> type, ItemStack result, Ingredient... ingredients) {
        return recipe(new TestRecipe(type, result, List.of(ingredients)));
    }

    private static Ingredient of(Item item) {
        return Ingredient.of(new ItemStack(item));
    }

    /**
     * Clears whatever the shared manager held before loading these recipes, then looks up IRON.
     */
    private List<RecipeCandidate> findIron(RecipeHolder<?>... recipes) {
        manager.replaceRecipes(List.of(recipes));
        return source.getRecipesFor(IRON);
    }

    @Test
    void startedModListsOnlyTheRecipesThatMakeTheItem() {
        ItemStack sword = new ItemStack(Items.NETHERITE_SWORD, 2);
        manager.replaceRecipes(List.of(recipe(RecipeType.CRAFTING, IRON), recipe(new SmithingTransformRecipe(
                of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), of(Items.DIAMOND_SWORD), of(Items.NETHERITE_INGOT), sword))));
        // Registers the listener; the event has to be posted after this, or recipeSource() would
        // still be null.
        new JustEnoughCraftingTree();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(manager, null)));

        assertEquals("[RecipeCandidate[label=Smithing, outputCount=2, inputs=["
                + "RecipeSlot[options=[1 minecraft:netherite_upgrade_smithing_template], countPerCraft=1], "
                + "RecipeSlot[options=[1 minecraft:diamond_sword], countPerCraft=1], "
                + "RecipeSlot[options=[1 minecraft:netherite_ingot], countPerCraft=1]], "
                + "stations=[RecipeSlot[options=[1 minecraft:smithing_table], countPerCraft=1]]]]",
                JustEnoughCraftingTree.recipeSource().getRecipesFor(sword).toString());
    }

    @Test
    void stationAndLabelFollowTheRecipeType() {
        // The anonymous RecipeType is never registered, so its candidate is expected to get the
        // fallback label Recipe and no station.
        List<RecipeCandidate> found = findIron(recipe(RecipeType.BLASTING, IRON), recipe(RecipeType.SMOKING, IRON),
                recipe(RecipeType.CAMPFIRE_COOKING, IRON), recipe(RecipeType.STONECUTTING, IRON),
                recipe(new RecipeType<>() {
                }, IRON));
        assertEquals(List.of("Blasting [1 minecraft:blast_furnace]", "Smoking [1 minecraft:smoker]",
                "Campfire Cooking [1 minecraft:campfire]", "Stonecutting [1 minecraft:stonecutter]", "Recipe []"),
                found.stream().map(c -> c.label() + " " + c.stations().stream().flatMap(s -> s.options().stream()).toList()).toList());
    }

    @Test
    void slotsKeepEachOptionOnceAtTheLargestCount() {
        // Planks appear twice, with counts 2 and 4, and raw iron once with count 1.
        Ingredient mixed = Ingredient.of(new ItemStack(Items.OAK_PLANKS, 2), new ItemStack(Items.RAW_IRON),
                new ItemStack(Items.OAK_PLANKS, 4));
        // The expected slot lists each item once at count 1, with countPerCraft 4, the largest
        // count among the options; the two empty ingredients are expected to add no slot.
        assertEquals("[RecipeSlot[options=[1 minecraft:oak_planks, 1 minecraft:raw_iron], countPerCraft=4]]", findIron(
                recipe(RecipeType.CRAFTING, IRON, mixed, Ingredient.of(), Ingredient.of(ItemStack.EMPTY))).get(0).inputs().toString());
    }

    @Test
    void skipsRecipesThatThrowAndCachesUntilTheCountChanges() {
        // The null stack inside this ingredient is expected to make the smelting recipe throw and
        // be skipped, leaving only Blasting.
        List<RecipeCandidate> found = findIron(recipe(RecipeType.SMELTING, IRON, Ingredient.of((ItemStack) null)),
                recipe(RecipeType.BLASTING, IRON));
        assertEquals("Blasting", found.get(0).label());
        assertEquals(1, found.size());
        // A repeat lookup is expected to return the very same list object, not a rebuilt one.
        assertSame(found, source.getRecipesFor(IRON));
        assertEquals(List.of(), source.getRecipesFor(ItemStack.EMPTY));

        // The recipe count drops from two to one, which is expected to drop the cached list, so
        // the new Smoking recipe is found.
        manager.replaceRecipes(List.of(recipe(RecipeType.SMOKING, IRON)));
        assertEquals("Smoking", source.getRecipesFor(IRON).get(0).label());
    }
}
