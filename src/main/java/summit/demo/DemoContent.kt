package summit.demo

import androidx.compose.runtime.Composable
import app.theme.ColorsLocal

/** The demo activity's body: the design-system demo inside the Summit theme. */
@Composable
fun DemoContent() = ColorsLocal.SummitTheme { SummitDemoActivityLambda() }

/** The demo fragment's body, the same screen in the same theme. */
@Composable
fun DemoFragmentContent() = ColorsLocal.SummitTheme { SummitDemoFragmentLambda() }
