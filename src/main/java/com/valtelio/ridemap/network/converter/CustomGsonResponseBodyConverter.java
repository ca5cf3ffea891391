/*
 * Converts a Retrofit response body into T and treats any body whose status is not 1 as an API
 * error. convert reads the whole body to a string and parses it once into BaseResponse to check
 * the status. Only on success does it parse the same string again through the adapter into T. The
 * body is closed on both paths.
 */
package com.valtelio.ridemap.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.valtelio.breakthrough.network.exception.ApiException;
import com.valtelio.ridemap.bean.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T>
{
    public final Gson mGson;
    public final TypeAdapter<T> adapter;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public CustomGsonResponseBodyConverter( Gson gson,TypeAdapter<T> adapter )
    {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert( ResponseBody value ) throws IOException
    {
        // string() consumes the body stream, so the text is kept here and re-wrapped later for the
        // second parse.
        String response = value.string();

        ///先将返回的json数据解析到BaseResponse中，如果status==1，则解析到我们的实体类中，否则抛异常
        BaseResponse baseResponse = mGson.fromJson( response,BaseResponse.class );
        if( baseResponse.getStatus() != 1 )
        {
            value.close();
            // subMsg is preferred over msg when present; for example, status 0 with subMsg null
            // and msg "x" throws ApiException("x", 0).
            if(baseResponse.getSubMsg()!=null){
                throw new ApiException(baseResponse.getSubMsg(),baseResponse.getStatus());
            }else {
                throw new ApiException(baseResponse.getMsg(),baseResponse.getStatus());
            }


        }else {
            MediaType mediaType = value.contentType();
            // Falls back to UTF-8 when there is no Content-Type header or it names no charset.
            Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
            ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes());
            InputStreamReader reader = new InputStreamReader(bis, charset);
            JsonReader jsonReader = mGson.newJsonReader(reader);
            try
            {
                // The adapter reads the whole envelope, status included, so T describes the full
                // JSON object.
                return adapter.read(jsonReader);
            }finally {
                value.close();
            }
        }

    }





}
