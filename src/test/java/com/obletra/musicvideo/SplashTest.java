/*
 * Checks the launcher path: Splash first records a free user with a banner ad unit on the
 * application, and after four seconds of main-looper time it hands over to Home, whose audio list
 * shows these authors in this order.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.SPLASH.Splash;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class SplashTest extends AppTest {

    @Test
    public void elLanzadorAbreHomeConLasPistasPopulares() {
        Splash splash = lanzarSplash();
        // The user type is filled in asynchronously, so the asserts below would see null if run
        // before this wait.
        esperar(() -> app.getTipoUsuario() != null);
        assertEquals("Free", app.getTipoUsuario());
        assertEquals("ca-app-pub-stub/banner", app.getBanner());

        avanzar(Duration.ofSeconds(4));
        Home home = siguiente(splash, Home.class);
        RecyclerView lista = home.findViewById(R.id.recyclerAudios);
        esperar(() -> lista.getAdapter() != null);
        assertEquals(Arrays.asList("Luz de Enero", "Rio Abajo", "Domingo", "Viento Frio", "Verano", "Cumbre"),
                filas(lista, R.id.autor));
    }
}
