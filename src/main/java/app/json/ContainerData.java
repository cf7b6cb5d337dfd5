/*
 * Holds the parsed properties of a container block: the constructor stores thirty-three values in
 * public final fields, and the overriding getters hand them back unchanged. Sixteen values pass
 * through Checks.notNull before anything is assigned; the other seventeen are stored as passed and
 * may be null. Class initialization runs the static block, which builds shared default values,
 * TypeHelper readers for four enums, and validator instances as public constants. Nothing in this
 * class swaps in those defaults, so whoever builds a ContainerData must pass a value in explicitly
 * when a property is absent.
 */
package app.json;

import java.util.List;

import checks.Checks;
import collections.ArrayUtils;
import expressions.ValueExpression;
import parsing.JsonModel;
import validation.TypeHelper;
import values.ConstantExpressions;

public final class ContainerData implements JsonModel, BlockBase
{
    /**
     * Parameter order differs from field declaration order: alpha follows backgroundColor here but
     * precedes background among the fields. Many parameters share the type ValueExpression, so two
     * swapped arguments still compile. Match calls against this signature, not the field list.
     */
    public ContainerData(Accessibility accessibility0, ValueExpression background0, ValueExpression backgroundColor0, ValueExpression alpha0, List backgroundList0, Border border0,
     ValueExpression columnSpan0, ValueExpression defaultItem0, List extensions0, List functions0, Focus focus0,
     SizeSpec height0, String id0, ValueExpression infiniteScroll0, Spacing itemSpacing0, List items0,
     LayoutMode layoutMode0, EdgeInsets margins0, ValueExpression orientation0, EdgeInsets paddings0, ValueExpression restrictParentScroll0,
     ValueExpression rowSpan0, List selectedActions0, List tooltips0, Transform transform0,
     ChangeTransition changeTransition0, Data appearAnimation0, Data disappearAnimation0, List pagerItems0, ValueExpression visibility0,
     VisibilityAction visibilityAction0, List visibilityActions0, SizeSpec width0)
    {
        // Every check runs before the first assignment. Not checked, and so possibly null:
        // background, backgroundColor, backgroundList, columnSpan, extensions, functions, focus,
        // id, rowSpan, selectedActions, tooltips, changeTransition, appearAnimation,
        // disappearAnimation, pagerItems, visibilityAction and visibilityActions.
        Checks.notNull(accessibility0, "accessibility");
        Checks.notNull(alpha0, "alpha");
        Checks.notNull(border0, "border");
        Checks.notNull(defaultItem0, "defaultItem");
        Checks.notNull(height0, "height");
        Checks.notNull(infiniteScroll0, "infiniteScroll");
        Checks.notNull(itemSpacing0, "itemSpacing");
        // Only the items reference is checked; this constructor accepts an empty list.
        Checks.notNull(items0, "items");
        Checks.notNull(layoutMode0, "layoutMode");
        Checks.notNull(margins0, "margins");
        Checks.notNull(orientation0, "orientation");
        Checks.notNull(paddings0, "paddings");
        Checks.notNull(restrictParentScroll0, "restrictParentScroll");
        Checks.notNull(transform0, "transform");
        Checks.notNull(visibility0, "visibility");
        Checks.notNull(width0, "width");
        // Each argument is stored as given, with no copying, so a list the caller changes later
        // shows the change through both the field and its getter.
        accessibility = accessibility0;
        background = background0;
        backgroundColor = backgroundColor0;
        alpha = alpha0;
        backgroundList = backgroundList0;
        border = border0;
        columnSpan = columnSpan0;
        defaultItem = defaultItem0;
        extensions = extensions0;
        functions = functions0;
        focus = focus0;
        height = height0;
        id = id0;
        infiniteScroll = infiniteScroll0;
        itemSpacing = itemSpacing0;
        items = items0;
        layoutMode = layoutMode0;
        margins = margins0;
        orientation = orientation0;
        paddings = paddings0;
        restrictParentScroll = restrictParentScroll0;
        rowSpan = rowSpan0;
        selectedActions = selectedActions0;
        tooltips = tooltips0;
        transform = transform0;
        changeTransition = changeTransition0;
        appearAnimation = appearAnimation0;
        disappearAnimation = disappearAnimation0;
        pagerItems = pagerItems0;
        visibility = visibility0;
        visibilityAction = visibilityAction0;
        visibilityActions = visibilityActions0;
        width = width0;
    }

    /**
     * Can return null, since changeTransition is not checked in the constructor.
     */
    @Override
    public final ChangeTransition getChangeTransition()
    {
        return changeTransition;
    }

    /**
     * Can return null: id is not checked at all, for null or for emptiness.
     */
    @Override
    public final String getId()
    {
        return id;
    }

    /**
     * Returns the caller's own list object, or null when none was passed.
     */
    @Override
    public final List getBackgroundList()
    {
        return backgroundList;
    }

    @Override
    public final List getExtensions()
    {
        return extensions;
    }

    /**
     * Returns the same reference passed as pagerItems0, with no copy and no null check.
     */
    @Override
    public final List getPagerItems()
    {
        return pagerItems;
    }

    @Override
    public final List getSelectedActions()
    {
        return selectedActions;
    }

    @Override
    public final ValueExpression getBackground()
    {
        return background;
    }

    @Override
    public final List getFunctions()
    {
        return functions;
    }

    /**
     * Never null for a constructed object, because height0 is checked.
     */
    @Override
    public final SizeSpec getHeight()
    {
        return height;
    }

    @Override
    public final ValueExpression getVisibility()
    {
        return visibility;
    }

    /**
     * Like getHeight, non-null because of the constructor check.
     */
    @Override
    public final SizeSpec getWidth()
    {
        return width;
    }

    @Override
    public final List getTooltips()
    {
        return tooltips;
    }

    @Override
    public final VisibilityAction getVisibilityAction()
    {
        return visibilityAction;
    }

    @Override
    public final Transform getTransform()
    {
        return transform;
    }

    @Override
    public final List getVisibilityActions()
    {
        return visibilityActions;
    }

    /**
     * Non-null because accessibility0 is among the checked arguments, so a caller with no value
     * must pass something such as DEFAULT_ACCESSIBILITY.
     */
    @Override
    public final Accessibility getAccessibility()
    {
        return accessibility;
    }

    /**
     * Can return null: unlike alpha, columnSpan is not checked, even though DEFAULT_COLUMN_SPAN
     * exists.
     */
    @Override
    public final ValueExpression getColumnSpan()
    {
        return columnSpan;
    }

    @Override
    public final ValueExpression getBackgroundColor()
    {
        return backgroundColor;
    }

    @Override
    public final Data getAppearAnimation()
    {
        return appearAnimation;
    }

    @Override
    public final ValueExpression getAlpha()
    {
        return alpha;
    }

    @Override
    public final EdgeInsets getMargins()
    {
        return margins;
    }

    @Override
    public final Border getBorder()
    {
        return border;
    }

    /**
     * Can return null, since rowSpan is one of the unchecked arguments.
     */
    @Override
    public final ValueExpression getRowSpan()
    {
        return rowSpan;
    }

    @Override
    public final EdgeInsets getPaddings()
    {
        return paddings;
    }

    /**
     * Can return null, since focus is one of the unchecked arguments.
     */
    @Override
    public final Focus getFocus()
    {
        return focus;
    }

    @Override
    public final Data getDisappearAnimation()
    {
        return disappearAnimation;
    }

    /**
     * Runs once at class initialization and assigns every static final declared below. Assigning
     * them before their textual declarations is legal Java because these are plain assignments,
     * not reads.
     */
    static 
    {
        DEFAULT_ACCESSIBILITY = new Accessibility();
        // ConstantExpressions.of wraps fixed values here and below: alpha 1.0, column span 0,
        // orientation HORIZONTAL, restrict-parent-scroll false and visibility VISIBLE.
        DEFAULT_ALPHA = ConstantExpressions.of(Double.valueOf(1.0D));
        DEFAULT_BORDER = new Border();
        DEFAULT_COLUMN_SPAN = ConstantExpressions.of(Long.valueOf(0L));
        // All three parameters of DEFAULT_WRAP_CONTENT_SIZE are null.
        DEFAULT_WRAP_CONTENT_SIZE = new WrapContentSize(new WrapContentParams(null, null, null));
        DEFAULT_ROW_SPAN = ConstantExpressions.of(Boolean.valueOf(false));
        DEFAULT_ITEM_SPACING = new Spacing(ConstantExpressions.of(Long.valueOf(0L)));
        // Margins and paddings receive identical arguments but are two distinct EdgeInsets
        // objects, so comparing them with == gives false.
        DEFAULT_MARGINS = new EdgeInsets(null, null, null, null, 127);
        DEFAULT_ORIENTATION = ConstantExpressions.of(Orientation.HORIZONTAL);
        DEFAULT_PADDINGS = new EdgeInsets(null, null, null, null, 127);
        DEFAULT_RESTRICT_PARENT_SCROLL = ConstantExpressions.of(Boolean.valueOf(false));
        // DEFAULT_TRANSFORM is a Transform built with no arguments, the same type as the required
        // transform field.
        DEFAULT_TRANSFORM = new Transform();
        DEFAULT_VISIBILITY = ConstantExpressions.of(Visibility.VISIBLE);
        // DEFAULT_SIZE is a match-parent size, separate from DEFAULT_WRAP_CONTENT_SIZE above;
        // neither is applied automatically to height or width.
        DEFAULT_SIZE = new MatchParentSize(new MatchParentParams(null));
        // This pattern repeats four times. values() lists the enum constants in declaration order.
        // Whatever ArrayUtils.first returns for that array must pass Checks.notNull before it
        // becomes the TypeHelper's first argument, paired with the matching EnumChecks predicate.
        Object defaultHorizontal = ArrayUtils.first(HorizontalAlignment.values());
        Checks.notNull(defaultHorizontal, "default");
        HORIZONTAL_ALIGNMENT_READER = new TypeHelper(defaultHorizontal, EnumChecks.IS_HORIZONTAL_ALIGNMENT);
        Object defaultVertical = ArrayUtils.first(VerticalAlignment.values());
        Checks.notNull(defaultVertical, "default");
        VERTICAL_ALIGNMENT_READER = new TypeHelper(defaultVertical, EnumChecks.IS_VERTICAL_ALIGNMENT);
        // The Orientation reader's value comes from Orientation.values() and is independent of
        // DEFAULT_ORIENTATION, which is fixed at HORIZONTAL.
        Object defaultOrientation = ArrayUtils.first(Orientation.values());
        Checks.notNull(defaultOrientation, "default");
        ORIENTATION_READER = new TypeHelper(defaultOrientation, EnumChecks.IS_ORIENTATION);
        Object defaultVisibility = ArrayUtils.first(Visibility.values());
        Checks.notNull(defaultVisibility, "default");
        VISIBILITY_READER = new TypeHelper(defaultVisibility, EnumChecks.IS_VISIBILITY);
        // Validators are built once and shared. Each holds the integer given to its constructor,
        // and within each class none repeats: ContainerChecks gets 0 to 5, 7, 9, 10 and 11, and
        // ContainerListChecks gets 26, 27 and 29.
        POSITIVE_VALIDATOR_1 = new ContainerChecks(4);
        POSITIVE_VALIDATOR_2 = new ContainerChecks(5);
        POSITIVE_VALIDATOR_3 = new ContainerChecks(7);
        POSITIVE_VALIDATOR_4 = new ContainerChecks(9);
        POSITIVE_VALIDATOR_5 = new ContainerChecks(10);
        POSITIVE_VALIDATOR_6 = new ContainerChecks(11);
        LIST_VALIDATOR_1 = new ContainerListChecks(26);
        LIST_VALIDATOR_2 = new ContainerListChecks(27);
        LIST_VALIDATOR_3 = new ContainerListChecks(29);
        STRING_VALIDATOR_1 = new ContainerChecks(0);
        STRING_VALIDATOR_2 = new ContainerChecks(1);
        STRING_VALIDATOR_3 = new ContainerChecks(2);
        STRING_VALIDATOR_4 = new ContainerChecks(3);
    }

    /**
     * Public constants with one instance each per loaded class, shared by all code that reads them
     * rather than created per container.
     */
    public static final Accessibility DEFAULT_ACCESSIBILITY;
    public static final ValueExpression DEFAULT_ALPHA;
    public static final Border DEFAULT_BORDER;
    public static final ValueExpression DEFAULT_COLUMN_SPAN;
    public static final WrapContentSize DEFAULT_WRAP_CONTENT_SIZE;
    public static final ValueExpression DEFAULT_ROW_SPAN;
    public static final Spacing DEFAULT_ITEM_SPACING;
    public static final EdgeInsets DEFAULT_MARGINS;
    public static final ValueExpression DEFAULT_ORIENTATION;
    public static final EdgeInsets DEFAULT_PADDINGS;
    public static final ValueExpression DEFAULT_RESTRICT_PARENT_SCROLL;
    public static final Transform DEFAULT_TRANSFORM;
    public static final ValueExpression DEFAULT_VISIBILITY;
    public static final MatchParentSize DEFAULT_SIZE;
    public static final TypeHelper HORIZONTAL_ALIGNMENT_READER;
    public static final TypeHelper VERTICAL_ALIGNMENT_READER;
    public static final TypeHelper ORIENTATION_READER;
    public static final TypeHelper VISIBILITY_READER;
    public static final ContainerChecks POSITIVE_VALIDATOR_1;
    public static final ContainerChecks POSITIVE_VALIDATOR_2;
    public static final ContainerChecks POSITIVE_VALIDATOR_3;
    public static final ContainerChecks POSITIVE_VALIDATOR_4;
    public static final ContainerChecks POSITIVE_VALIDATOR_5;
    public static final ContainerChecks POSITIVE_VALIDATOR_6;
    public static final ContainerListChecks LIST_VALIDATOR_1;
    public static final ContainerListChecks LIST_VALIDATOR_2;
    public static final ContainerListChecks LIST_VALIDATOR_3;
    public static final ContainerChecks STRING_VALIDATOR_1;
    public static final ContainerChecks STRING_VALIDATOR_2;
    public static final ContainerChecks STRING_VALIDATOR_3;
    public static final ContainerChecks STRING_VALIDATOR_4;
    /**
     * Public final instance fields; the getters return these same references, so reading either
     * way gives the same object.
     */
    public final Accessibility accessibility;
    public final ValueExpression alpha;
    public final ValueExpression background;
    public final List backgroundList;
    public final ValueExpression backgroundColor;
    public final Border border;
    public final ValueExpression columnSpan;
    /**
     * No getter exists for defaultItem; the constructor requires it to be non-null.
     */
    public final ValueExpression defaultItem;
    public final List extensions;
    public final List functions;
    public final Data appearAnimation;
    public final ChangeTransition changeTransition;
    public final SizeSpec height;
    public final String id;
    public final ValueExpression infiniteScroll;
    public final Spacing itemSpacing;
    /**
     * Required non-null list, stored without copying and reachable only through this field.
     */
    public final List items;
    public final LayoutMode layoutMode;
    public final EdgeInsets margins;
    public final ValueExpression orientation;
    public final EdgeInsets paddings;
    public final ValueExpression restrictParentScroll;
    public final ValueExpression rowSpan;
    public final Data disappearAnimation;
    public final Focus focus;
    public final List selectedActions;
    public final List tooltips;
    public final Transform transform;
    public final List pagerItems;
    public final ValueExpression visibility;
    public final VisibilityAction visibilityAction;
    public final List visibilityActions;
    public final SizeSpec width;

}
