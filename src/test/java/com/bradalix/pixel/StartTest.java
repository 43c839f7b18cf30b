/*
 * Starts the splash screen and checks that the intent it fires next targets MainActivity. It then
 * builds MainActivity from that same intent and waits until the category tab bar exists and holds
 * at least six tabs.
 */
package com.bradalix.pixel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the launcher's splash plays, opens the main screen, and the library shows the server's categories. */
public class StartTest extends AppHost {

    @Test
    public void splashOpensMainScreenWithLibraryCategories() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // One-slot array so the lambda below can store the intent, since Java lambdas may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        await("the splash ends", () -> (next[0] = nextIntent()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        await("categories shown", () -> main.findViewById(R.id.category_tabs) != null
                && main.<TabLayout>findViewById(R.id.category_tabs).getTabCount() >= 6);
    }
}
