package com.solderen.app.ui.modul

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$PdfViewerScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-935027530, false) { rowScope: RowScope, composer: Composer, changed: Int ->
            // Nothing changed since the last composition: keep the previous output
            if (changed and 17 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
