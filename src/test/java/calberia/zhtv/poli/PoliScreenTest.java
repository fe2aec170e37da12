package calberia.zhtv.poli;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.UUID;

import calberia.zhtv.ScreenTest;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The politics tests' helpers: data of their own put on the stub server through its API (a fresh user,
 * questions of that user), the shown row of a list that carries a text, the first shown view of a type.
 */
abstract class PoliScreenTest extends ScreenTest {

    /** A user no other test knows (a third-party sign-in with a fresh openid); returns its id. */
    static String newUser() {
        return call("user/doMThirdLoginout", "openid", UUID.randomUUID().toString(), "type", "poli").get("userId").getAsString();
    }

    /** Saves a question of the user, as the asking screen does. */
    static void ask(String userId, String title) {
        call("politics/save", "id", UUID.randomUUID().toString(), "title", title, "content", title, "userId", userId);
    }

    private static JsonObject call(String path, String... query) {
        HttpUrl.Builder url = HttpUrl.parse(SERVER.baseUrl() + "/api/" + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"200".equals(answer.get("status").getAsString())) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the list whose texts contain text, or null when no shown row does. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first shown view of the type in the tree, depth first. */
    static <V extends View> V find(View view, Class<V> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
