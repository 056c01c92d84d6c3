/*
 * Lays out a title, a switch, a small icon and a hint inside a constraint layout scope. The switch
 * shows checkedState and reports toggles through onCheckedChange. The icon is placed using the
 * switch and a barrier under the title and switch, and the hint is placed using the icon. Each
 * pass resets the scope, creates four fresh refs, and reads the scope's helper hash before and
 * after. sideEffectAction is scheduled only when that hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
public inline fun ConstraintLayoutContent(
    composeTrigger: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    noinline sideEffectAction: () -> Unit,
    noinline onCheckedChange: (Boolean) -> Unit,
    checkedState: State<Boolean>,
) {
    // Writes the trigger state at the start of every composition of this content.
    composeTrigger.value = Unit
    // Read before reset() so it holds the helpers from the previous pass, for the comparison at
    // the end.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    // ref1 is the title, ref2 the switch, ref3 the hint and ref4 the icon.
    val (ref1, ref2, ref3, ref4) = scope.createRefs()

    val title = stringResource(2132084231)
    val fontFamily = AppFonts.fontFamily
    val textStyle = DefaultTextStyle
    // Keyed on ref2, so the title's constraint block is rebuilt only when the switch's ref
    // changes.
    val titleConstraints = remember(ref2) { ConstraintBlock(ref2, 0) }

    Text(
        text = title,
        modifier = with(scope) { Modifier.constrainAs(ref1, titleConstraints) },
        color = colorResource(2131100534),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        style = textStyle
    )

    val checked = checkedState.value
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(2131100534),
        checkedTrackColor = colorResource(2131099673),
        uncheckedThumbColor = colorResource(2131100534),
        uncheckedTrackColor = colorResource(2131099709)
    )

    val switchPadding = Modifier.padding(start = 16.dp)
    val switchConstraintsBlock: (ConstrainScope) -> Unit = { ConfigDefaults(1)(it) }
    // remember has no key here, so the first lambda is kept for as long as this call stays in the
    // composition.
    val switchConstraints = remember { switchConstraintsBlock }
    val modifier = with(scope) { switchPadding.constrainAs(ref2, switchConstraints) }

    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, colors = switchColors)

    // The barrier sits under whichever of the title and the switch reaches lower, so the icon
    // follows the taller one.
    val bottomBarrier = scope.createBottomBarrier(ref1, ref2)
    val painter = ImageVector.vectorResource(2131234814)
    val color = colorResource(2131099709)
    val iconSize = Modifier.size(width = 16.dp, height = 10.dp)
    // Rebuilt whenever the switch ref or the barrier changes, because both are captured.
    val iconConstraints = remember(ref2, bottomBarrier) { MultiplexedCallback(0, ref2, bottomBarrier) }
    val iconBlock: (ConstrainScope) -> Unit = { iconConstraints(it) }

    Icon(
        imageVector = painter,
        contentDescription = null,
        modifier = with(scope) { iconSize.constrainAs(
            ref4,
            iconBlock
        ) },
        tint = color
    )

    val hintConstraints = remember(ref4) { ConstraintBlock(ref4, 1) }

    HotspotUtils.AutoRenewAlertHint(with(scope) { Modifier.constrainAs(ref3, hintConstraints) })
    val newHelpersHashCode = scope.helpersHashCode

    // A different hash means this pass created different helpers, such as the barrier, than the
    // last one did.
    if (newHelpersHashCode != helpersHashCode) {
        // SideEffect runs only after this composition is applied, so the action sees the committed
        // layout.
        SideEffect(sideEffectAction)
    }
}
