package com.jallelio.avy5.nur.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.jallelio.avy5.nur.bean.SquarePhoto;

import app.media.util.AppUtils;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Seeds Realm with SquarePhoto rows from the bundled square.json when the service is created and
 * none are stored yet; it is started, not bound.
 */
public class SquareService extends Service {

  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Lines are joined without separators. A read failure is logged and whatever was read so far is
   * returned, possibly an empty string.
   */
  public final String loadSquareJson() {
    StringBuilder builder = new StringBuilder();
    AssetManager assets = getAssets();
    try (BufferedReader bufferedReader =
        new BufferedReader(new InputStreamReader(assets.open("square.json")))) {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        builder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return builder.toString().trim();
  }

  @Override public void onCreate() {
    super.onCreate();

    Realm realm = Realm.getDefaultInstance();
    String squareJson = loadSquareJson();
    Log.i("square_json", "onCreate: " + squareJson);
    // A missing or empty asset, or rows seeded at an earlier start, leave the database untouched.
    if (TextUtils.isEmpty(squareJson) || realm.where(SquarePhoto.class).findFirst() != null) {
      realm.close();
      return;
    }

    try {
      // One transaction per entry: a parse error cancels the open one and stops the loop, and
      // rows committed before it stay.
      JSONArray array = new JSONArray(squareJson);
      SparseArray<int[]> categoryIconMap = AppUtils.getCategoryIconMap();
      int iconCount = AppUtils.getHdIconIds().length;
      for (int i = 0; i < array.length(); i++) {
        JSONObject jsonObject = array.getJSONObject(i);
        realm.beginTransaction();
        SquarePhoto square = realm.createObject(SquarePhoto.class);
        square.realmSet$id(jsonObject.getInt("id"));
        square.realmSet$title(jsonObject.getString("title"));
        square.realmSet$type(jsonObject.getString("type"));
        square.realmSet$isFollow(jsonObject.getBoolean("isFollow"));
        // The photo count comes from the icon map entry at the same position as the JSON entry, so
        // the JSON array must have no more entries than the map has keys.
        square.realmSet$photoCount(categoryIconMap.get(categoryIconMap.keyAt(i)).length);
        square.realmSet$followCount(jsonObject.getInt("followCount"));
        square.realmSet$followTime(jsonObject.getLong("followTime"));
        // five random icon indexes, comma separated
        StringBuilder avatar = new StringBuilder();
        // Example with 40 icons: five values such as "3,17,0,39,8"; indexes may repeat. The
        // trailing comma is cut off below.
        for (int j = 0; j < 5; j++) {
          avatar.append(new Random().nextInt(iconCount));
          avatar.append(",");
        }
        square.realmSet$followAvatar(avatar.substring(0, avatar.length() - 1));
        realm.commitTransaction();
      }
    } catch (Exception e) {
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      e.printStackTrace();
    } finally {
      realm.close();
    }
  }
}
