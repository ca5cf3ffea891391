package com.valtelio.ridemap.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts every response with CustomGsonResponseBodyConverter, so a status other than 1 becomes
 * an ApiException. The app's requests send no bodies, so no request converter is offered.
 */
public class CustomGsonConverterFactory extends Converter.Factory
{
    private final Gson gson;

    public static CustomGsonConverterFactory create()
    {
        return new CustomGsonConverterFactory( new Gson() );
    }

    private CustomGsonConverterFactory( Gson gson )
    {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter( Type type, Annotation[] annotations, Retrofit retrofit )
    {
        TypeAdapter<?> adapter = gson.getAdapter( TypeToken.get( type ) );
        return new CustomGsonResponseBodyConverter<>( gson, adapter );
    }
}
