package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceData;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's Inputtips (stubs/, see README): the places of LocalPlaceData
 * whose name, address or types contain the keyword, those in the query's city first (only those
 * when cityLimit is set), answered later on the main thread.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String kw = query.getKeyword(), city = query.getCity();
            List<Tip> inCity = new ArrayList<>(), others = new ArrayList<>();
            for (LocalPlaceData.Place p : LocalPlaceData.all()) {
                if (kw == null || kw.isEmpty()
                        || !(p.name.contains(kw) || p.address.contains(kw) || p.types.contains(kw))) continue;
                boolean sameCity = p.city.equals(city);
                if (!sameCity && query.getCityLimit()) continue;
                Tip t = new Tip();
                t.setName(p.name);
                t.setAddress(p.address);
                t.setDistrict(p.district);
                t.setID(p.id);
                t.setPostion(new LatLonPoint(p.latitude, p.longitude));
                (sameCity ? inCity : others).add(t);
            }
            inCity.addAll(others);
            if (listener != null) listener.onGetInputtips(inCity, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
