/*
 * Shows the splash layout while it looks up the device's public IP on a worker thread, then on the
 * main thread builds a query to the server's splash endpoint with that IP and the signed-in Google
 * email. cargarSplash sends it with Volley and stores each returned settings record both in a
 * BD_Splash list and in the application-wide ClaseGlobal. After a four-second delay it decides
 * where to go: an empty direccionador leads to webView for a shared plain-text link or to Home
 * otherwise, and a non-empty one shows a dialog whose button opens that address and closes the
 * splash.
 */
package com.obletra.musicvideo.SPLASH;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.R;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;
import com.obletra.musicvideo.SPLASH.Conectores.BD_Splash;
import com.obletra.musicvideo.SPLASH.Conectores.BD_User;
import com.obletra.musicvideo.WEBVIEW.webView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    GoogleSignInAccount googleSignInAccount;
    List<BD_User> User;
    String URL_User,dominio,Scorreo;
    /**
     * URL_Splash is set on the main thread once the IP is known and is read by cargarSplash;
     * Splash2 must exist before the response arrives, since onResponse adds to it.
     */
    String URL_Splash;List<BD_Splash> Splash2;
    /**
     * These hold the last values parsed; with several JSON elements each one overwrites them, so
     * every delayed navigation reads the final element's values when it runs.
     */
    String intertitialMusica,intertitialReproductor,banner,nativo,tipoUsuario,bloqueo,direccionador;
    ProgressDialog progressDialog_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            // Read on the main thread before the worker starts; the worker's UI callback reuses it
            // to choose the correo value.
            googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this);
            // The IP lookup waits on a worker thread; the rest goes on on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks this worker thread, not the main one, for up to 15 seconds to connect
                    // plus 15 to read. A failed lookup gives null and a non-200 reply gives an
                    // empty string, and either is concatenated as is, so null appears in the query
                    // as the text null.
                    String IP=getPublicIPAddress(Splash.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (googleSignInAccount!=null){
                                URL_Splash=getString(R.string.dominio)+"api_app/Usuarios/splash.php?ip="+IP+"&correo="+googleSignInAccount.getEmail();
                            }else{
                                URL_Splash=getString(R.string.dominio)+"api_app/Usuarios/splash.php?ip="+IP+"&correo=NO";
                            }

                            Splash2 = new ArrayList<>();
                            // Any exception from the sign-in lookup is swallowed and leaves
                            // Scorreo unchanged.
                            try {GoogleSignInAccount SCuenta= GoogleSignIn.getLastSignedInAccount(Splash.this);
                                if(SCuenta!=null){
                                    Scorreo=SCuenta.getEmail();
                                }else{
                                    Scorreo="";
                                }
                            }catch (Exception ex){}

                            // Called last, so URL_Splash and Splash2 are both in place before the
                            // request is built.
                            cargarSplash();
                        }
                    });
                }
            }).start();

        }catch (Exception e){}
    }

    /**
     * Sends one GET to URL_Splash on a new Volley queue; Volley delivers both callbacks on the
     * main thread, so the UI calls inside them need no hand-off.
     */
    private void cargarSplash() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Splash,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be a JSON array; anything else throws JSONException,
                            // which is only printed, so the splash stays on screen. An empty array
                            // likewise leaves ClaseGlobal untouched and schedules no navigation.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Each argument also assigns the matching field, so the same value
                                // reaches both the list entry and the ClaseGlobal setters below.
                                Splash2.add(new BD_Splash(
                                        intertitialReproductor=jsonObject.getString("intertitialReproductor"),
                                        intertitialMusica=jsonObject.getString("intertitialMusica"),
                                        banner=jsonObject.getString("banner"),
                                        nativo=jsonObject.getString("nativo"),
                                        tipoUsuario=jsonObject.getString("tipoUsuario"),
                                        bloqueo=jsonObject.getString("bloqueo"),
                                        direccionador=jsonObject.getString("direccionador")

                                ));
                                // global/app
                                final ClaseGlobal objGlobalInsert = (ClaseGlobal) getApplicationContext();
                                // The application context is cast to ClaseGlobal, so the app's
                                // Application class must be ClaseGlobal or the cast throws
                                // ClassCastException.
                                objGlobalInsert.setBanner(banner);
                                objGlobalInsert.setIntertitialMusica(intertitialMusica);
                                objGlobalInsert.setIntertitialReproductor(intertitialReproductor);
                                objGlobalInsert.setNativo(nativo);
                                objGlobalInsert.setTipoUsuario(tipoUsuario);
                                objGlobalInsert.setBloqueo(bloqueo);
                                objGlobalInsert.setDireccionador(direccionador);

                                // One 4000 ms navigation is posted per array element, so a
                                // two-element array schedules two decisions.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (direccionador.isEmpty()){

                                            Intent intent = getIntent();
                                            String action = intent.getAction();
                                            String type = intent.getType();

                                            // Only a share of type text/plain goes to webView,
                                            // with the shared text passed as the url extra; a
                                            // share of another type starts nothing. Any launch
                                            // that is not ACTION_SEND goes to Home.
                                            if(Intent.ACTION_SEND.equals(action) && type!=null){
                                                if("text/plain".equals(type)){
                                                    String URL=intent.getStringExtra(Intent.EXTRA_TEXT);
                                                    Intent seccion1 = new Intent(Splash.this, webView.class);
                                                    seccion1.putExtra("url", URL);
                                                    startActivity(seccion1);
                                                    finish();
                                                }
                                            }else{
                                                Intent seccion1 = new Intent(Splash.this, Home.class);
                                                startActivity(seccion1);
                                                finish();

                                            }

                                        }else{
                                            // The spinner dialog serves as the message box; its
                                            // Descargar button opens direccionador with
                                            // ACTION_VIEW and finishes the splash, so the app goes
                                            // no further.
                                            progressDialog_update = new ProgressDialog(Splash.this);
                                            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                            progressDialog_update.setMessage("Esta version dejo de funcionar, por favor descarga la nueva y mejorada aplicacion con mas contenido para disfrutar");
                                            progressDialog_update.setButton("Descargar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    Uri uri = Uri.parse(direccionador);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                            progressDialog_update.show();
                                        }





                                    }
                                }, 4000);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure only shows the Volley error text; no retry or navigation
                        // follows.
                        Toast.makeText(Splash.this,""+error,Toast.LENGTH_LONG).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Returns the public IP text from a plain HTTP GET, or null when no network is connected, the
     * request throws, or the wait is interrupted. It blocks its caller until done, so Splash calls
     * it from a worker thread.
     */
    public static String getPublicIPAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network state is read on the caller's thread and captured by the callable.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        FutureTask<String> futureTask = new FutureTask<String>(
                new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        if (info != null && info.isAvailable() && info.isConnected()) {
                            StringBuilder result = new StringBuilder();
                            URL url = null;
                            HttpURLConnection conn_busqueda = null;
                            try {
                                url = new URL("http://checkip.amazonaws.com/");
                                conn_busqueda = (HttpURLConnection) url.openConnection();
                                conn_busqueda.setRequestProperty("User-Agent", "Android-device");
                                conn_busqueda.setReadTimeout(15000);
                                conn_busqueda.setConnectTimeout(15000);
                                conn_busqueda.setRequestMethod("GET");
                                conn_busqueda.setRequestProperty("Content-type", "application/json");
                                conn_busqueda.connect();
                                int responseCode = conn_busqueda.getResponseCode();
                                // Only HTTP 200 fills result; any other status returns an empty
                                // string, not null.
                                if (responseCode == HttpURLConnection.HTTP_OK) {
                                    BufferedInputStream in = new BufferedInputStream(conn_busqueda.getInputStream());
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        result.append(line);
                                    }
                                }
                                return result.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // This runs on the lookup's own thread: the Toast goes on the main thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "" + e, Toast.LENGTH_LONG).show();
                                    }
                                });
                                return null;
                            } finally {
                                if (conn_busqueda != null) conn_busqueda.disconnect();
                            }
                        } else {
                            return null;
                        }
                    }
                });
        new Thread(futureTask).start();
        try {
            // Exceptions inside call are caught there, and both catch paths here fall through to
            // return null.
            return futureTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


}
