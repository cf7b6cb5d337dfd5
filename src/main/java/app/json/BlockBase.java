/*
 * Declares what a block model exposes to its readers: sizes, insets, appearance expressions,
 * border, focus, transform, animations, actions, tooltips and accessibility, each through one
 * getter.
 */
package app.json;

import java.util.List;

import expressions.ValueExpression;

/** The parts every block model has. */
public interface BlockBase
{
    Accessibility getAccessibility();
    ValueExpression getAlpha();
    ValueExpression getBackground();
    ValueExpression getBackgroundColor();
    /**
     * The list getters here are raw, so their elements reach callers as Object.
     */
    List getBackgroundList();
    Border getBorder();
    ValueExpression getColumnSpan();
    List getExtensions();
    List getFunctions();
    Focus getFocus();
    SizeSpec getHeight();
    String getId();
    EdgeInsets getMargins();
    EdgeInsets getPaddings();
    ValueExpression getRowSpan();
    List getSelectedActions();
    List getTooltips();
    Transform getTransform();
    ChangeTransition getChangeTransition();
    Data getAppearAnimation();
    Data getDisappearAnimation();
    List getPagerItems();
    ValueExpression getVisibility();
    VisibilityAction getVisibilityAction();
    List getVisibilityActions();
    SizeSpec getWidth();
}
