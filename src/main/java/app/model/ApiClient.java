package app.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds two Retrofit clients, one per base URL, each built on first request and reused afterwards.
 * The system properties api.base.url and api.sms.url point them at another server.
 */
public class ApiClient {
    public static Retrofit getInstance() {
        String DOMAIN = System.getProperty("api.base.url", "https://api-server.example");
        // A new lenient Gson is built on every call, but it is only used the first time, when the
        // client is created.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The unsynchronized null check can build two clients under concurrent first calls; only
        // the last one assigned is kept.
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(DOMAIN+"")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return instance;
    }

    public static Retrofit getSmsinstance() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        if (smsinstance == null) {
            smsinstance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.sms.url", "http://sms-gateway.example"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return smsinstance;
    }

    private static Retrofit instance;
    private static Retrofit smsinstance;
}
