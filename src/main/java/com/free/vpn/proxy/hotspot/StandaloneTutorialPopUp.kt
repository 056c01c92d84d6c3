/*
 * Holds the data for a tutorial pop-up: its step, accent info, an optional model and four optional
 * click callbacks, plus a bgAction config created with 5. It implements MainAction2 and writes
 * equals, hashCode and toString by hand, comparing every property.
 */
package com.free.vpn.proxy.hotspot

/**
 * accentAction defaults to the same lambda as mainAction, so leaving it out makes both fields
 * refer to one callback.
 */
public class StandaloneTutorialPopUp(
    public val step: TutorialStep,
    public val info: AccentInfo,
    public val model: ActionDetails? = null,
    public val mainAction: (() -> Unit)? = null,
    public val secondaryAction: (() -> Unit)? = null,
    public val accentAction: (() -> Unit)? = mainAction,
    public val bubbleAction: (() -> Unit)? = null,
) : MainAction2 {
    /**
     * A new config is made for each instance, so whether two pop-ups are equal depends on
     * ControllerConfig's own equals.
     */
    public val bgAction: ControllerConfig = ControllerConfig(5)

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandaloneTutorialPopUp) return false
        if (step != other.step) return false
        if (info != other.info) return false
        if (model != other.model) return false
        // Callbacks are compared with the lambdas' own equals, so two pop-ups holding lambdas
        // created separately usually compare unequal.
        if (mainAction != other.mainAction) return false
        if (secondaryAction != other.secondaryAction) return false
        if (accentAction != other.accentAction) return false
        if (bubbleAction != other.bubbleAction) return false
        if (bgAction != other.bgAction) return false
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = step.hashCode()
        result = 31 * result + info.hashCode()
        // A null field hashes as 0, which matches the null-safe comparisons in equals.
        result = 31 * result + (model?.hashCode() ?: 0)
        // main action colour resource id
        result = 31 * result + 2131099673
        result = 31 * result + (mainAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        result = 31 * result + (accentAction?.hashCode() ?: 0)
        result = 31 * result + (bubbleAction?.hashCode() ?: 0)
        result = 31 * result + bgAction.hashCode()
        return result
    }

    /**
     * Prints the fixed colour value next to the properties, even though no field holds it.
     */
    public override fun toString(): String = "StandaloneTutorialPopUp(step=${step}, info=${info}, model=${model}, mainActionColor=2131099673, mainAction=${mainAction}, secondaryAction=${secondaryAction}, accentAction=${accentAction}, bubbleAction=${bubbleAction}, bgAction=${bgAction})"
}
