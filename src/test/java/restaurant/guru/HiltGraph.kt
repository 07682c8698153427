package restaurant.guru

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import restaurant.guru.domain.AuthInteractor

/** A member of the running App's singleton component (its Hilt graph): a scoped provider field or a factory method. */
@Suppress("UNCHECKED_CAST")
fun <T> graph(name: String): T {
    val component = (RuntimeEnvironment.getApplication() as App).generatedComponent()
    component.javaClass.declaredFields.firstOrNull { it.name == name }?.let {
        it.isAccessible = true
        return (it.get(component) as javax.inject.Provider<*>).get() as T
    }
    return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
}

/** Signs the running app in as Anna (data.json's user 77) through its own AuthInteractor. */
fun signInAsAnna() {
    runBlocking { graph<AuthInteractor>("authInteractorProvider").login("anna@example.org", "anna-pass").first() }
}
