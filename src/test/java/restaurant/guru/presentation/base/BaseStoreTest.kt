package restaurant.guru.presentation.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseStoreTest {

    // The initial state lives in a property of the subclass, set after BaseStore's own constructor.
    private class PropertyStore : BaseStore<String>() {
        override val initialState = "start"
    }

    @Test
    fun initialStateHeldInASubclassPropertyArrives() {
        assertEquals("start", PropertyStore().state)
    }
}
