/*
 * Builds six ModelRenderer parts tied to a given ModelBiped and draws them in two groups. The
 * constructor gives each part a texture offset pair, six numbers of shape data and a zero triple.
 * setRotations copies three fields from one body renderer onto every part so all six share its
 * values. render then draws none, the first two, or all six parts, chosen by an integer.
 */
package net.norlaTor.Gender.coremod;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

public class ModelParts {

    /**
     * bT1 and bT2 make up the group drawn for every bikiniType except 0.
     */
    public ModelRenderer bT1;
    public ModelRenderer bT2;

    /**
     * bF1 to bF4 are drawn only when bikiniType is neither 0 nor 1.
     */
    public ModelRenderer bF1;
    public ModelRenderer bF2;
    public ModelRenderer bF3;
    public ModelRenderer bF4;

    /**
     * Every part is built against the same model, so it draws with that model's texture. The
     * texture offsets step through rows 20 to 23. bF3 and bF4 share all numbers except the first x
     * value (-3 versus 1) and the texture u (20 versus 23).
     */
    public ModelParts(ModelBiped model) {
        bT1 = new ModelRenderer(model, 20, 20);
        bT1.func_78789_a(-3.0F, 1.0F, -3.0F, 6, 1, 1);
        bT1.func_78793_a(0, 0, 0);

        bT2 = new ModelRenderer(model, 19, 21);
        bT2.func_78789_a(-4.0F, 2.0F, -3.0F, 8, 3, 1);
        bT2.func_78793_a(0, 0, 0);

        bF1 = new ModelRenderer(model, 20, 21);
        bF1.func_78789_a(-3F, 2F, -4F, 6, 1, 1);
        bF1.func_78793_a(0, 0, 0);

        bF2 = new ModelRenderer(model, 19, 22);
        bF2.func_78789_a(-4F, 3F, -4F, 8, 1, 1);
        bF2.func_78793_a(0, 0, 0);

        bF3 = new ModelRenderer(model, 20, 23);
        bF3.func_78789_a(-3F, 4F, -4F, 2, 1, 1);
        bF3.func_78793_a(0, 0, 0);

        bF4 = new ModelRenderer(model, 23, 23);
        bF4.func_78789_a(1F, 4F, -4F, 2, 1, 1);
        bF4.func_78793_a(0, 0, 0);
    }

    /**
     * The checks run in order, so the groups add up. For example, 0 returns at once, 1 draws bT1
     * and bT2, and 2 draws those and then the four bF parts. Any other value, negatives included,
     * behaves like 2.
     */
    public void render(float renderScale, int bikiniType) {
        if (bikiniType == 0) {
            return;
        }
        bT1.func_78785_a(renderScale);
        bT2.func_78785_a(renderScale);

        if (bikiniType == 1) {
            return;
        }
        bF1.func_78785_a(renderScale);
        bF2.func_78785_a(renderScale);
        bF3.func_78785_a(renderScale);
        bF4.func_78785_a(renderScale);
    }

    /**
     * Each of the six parts gets the same three values from bipedBody. A part added to render
     * would need the same three copies here, or it would keep stale values.
     */
    public void setRotations(ModelRenderer bipedBody) {
        bT1.field_78795_f = bipedBody.field_78795_f;
        bT1.field_78796_g = bipedBody.field_78796_g;
        bT1.field_78808_h = bipedBody.field_78808_h;

        bT2.field_78795_f = bipedBody.field_78795_f;
        bT2.field_78796_g = bipedBody.field_78796_g;
        bT2.field_78808_h = bipedBody.field_78808_h;

        bF1.field_78795_f = bipedBody.field_78795_f;
        bF1.field_78796_g = bipedBody.field_78796_g;
        bF1.field_78808_h = bipedBody.field_78808_h;

        bF2.field_78795_f = bipedBody.field_78795_f;
        bF2.field_78796_g = bipedBody.field_78796_g;
        bF2.field_78808_h = bipedBody.field_78808_h;

        bF3.field_78795_f = bipedBody.field_78795_f;
        bF3.field_78796_g = bipedBody.field_78796_g;
        bF3.field_78808_h = bipedBody.field_78808_h;

        bF4.field_78795_f = bipedBody.field_78795_f;
        bF4.field_78796_g = bipedBody.field_78796_g;
        bF4.field_78808_h = bipedBody.field_78808_h;
    }
}
