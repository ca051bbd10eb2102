/*
 * Runs the app from the start and prints what a user would see: storage permission and songs go
 * onto the phone, Splash is launched, time is advanced until Home opens, and each screen's visible
 * text is printed to standard output. mostrar(Activity) lays the window out at a fixed size and
 * then walks the view tree recursively. Lists print their row count and one line per row of joined
 * texts, text views print their text, and hidden views are skipped with everything under them.
 */
package com.obletra.musicvideo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.SPLASH.Splash;

import org.junit.Test;

import java.time.Duration;

/**
 * The app's start (README): launches Splash as the launcher does, follows it to Home and prints
 * what each screen shows. It is not one of the tests: run it with mvn -B test -Dtest=StartApp.
 */
public class StartApp extends AppTest {

    @Test
    public void iniciar() {
        Telefono.permitirAlmacenamiento(app);
        Telefono.ponerCanciones();
        Splash splash = lanzarSplash();
        mostrar(splash);
        esperar(() -> app.getTipoUsuario() != null);
        avanzar(Duration.ofSeconds(4));
        Home home = siguiente(splash, Home.class);
        RecyclerView lista = home.findViewById(R.id.recyclerAudios);
        esperar(() -> lista.getAdapter() != null);
        avanzar(Duration.ofSeconds(1));
        mostrar(home);
    }

    static void mostrar(Activity pantalla) {
        System.out.println("\n=== " + pantalla.getClass().getSimpleName() + " ===");
        View raiz = pantalla.getWindow().getDecorView();
        // Without a measure and layout pass, a RecyclerView has no child row views, so nothing
        // would print for it.
        raiz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 1080, 1920);
        mostrar(raiz, "");
    }

    private static void mostrar(View vista, String sangria) {
        // INVISIBLE views are skipped too, since only VISIBLE passes, and none of their children
        // are visited.
        if (vista.getVisibility() != View.VISIBLE) return;
        if (vista instanceof RecyclerView) {
            RecyclerView lista = (RecyclerView) vista;
            // An adapter that is not set yet counts as 0 rows instead of throwing.
            int n = lista.getAdapter() == null ? 0 : lista.getAdapter().getItemCount();
            System.out.println(sangria + "[lista " + pantalla(lista) + ": " + n + " filas]");
            filas(lista, View.NO_ID);
            // Only rows the RecyclerView has laid out as children are printed, so this can be
            // fewer than n.
            for (int i = 0; i < lista.getChildCount(); i++) {
                StringBuilder fila = new StringBuilder();
                textos(lista.getChildAt(i), fila);
                System.out.println(sangria + "  - " + fila.toString().trim());
            }
        } else if (vista instanceof TextView) {
            TextView t = (TextView) vista;
            // Text takes precedence; an empty EditText with hint "Search" prints "[Search]", and
            // an empty plain TextView prints nothing.
            String texto = t.getText().length() > 0 ? t.getText().toString()
                    : vista instanceof EditText && t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!texto.isEmpty()) System.out.println(sangria + texto);
        } else if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            // Children keep the parent's indent; only list rows get the extra "  - ".
            for (int i = 0; i < grupo.getChildCount(); i++) mostrar(grupo.getChildAt(i), sangria);
        }
    }

    /**
     * Collects texts depth first, each followed by " | "; for texts "A" and "B" the row becomes "A
     * | B | ", which the caller trims to "A | B |".
     */
    private static void textos(View vista, StringBuilder fila) {
        if (vista.getVisibility() != View.VISIBLE) return;
        if (vista instanceof TextView) fila.append(((TextView) vista).getText()).append(" | ");
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) textos(((ViewGroup) vista).getChildAt(i), fila);
        }
    }

    private static String pantalla(View vista) {
        // A list with no id prints with an empty name, as "[lista : 3 filas]".
        return vista.getId() == View.NO_ID ? "" : vista.getResources().getResourceEntryName(vista.getId());
    }
}
