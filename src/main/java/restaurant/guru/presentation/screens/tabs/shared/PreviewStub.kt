/*
 * Closed pair of payload-free shared events, one to show and one to hide.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

sealed interface PreviewStub : SharedEvent  {
    object ShowPreviewStub : PreviewStub
    object HidePreviewStub : PreviewStub
}
