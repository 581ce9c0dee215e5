/*
 * Retrofit calls of the coin shop: the product list, the balance, and placing an order whose
 * PayResult carries what Alipay or WeChat needs to pay it.
 */
package app.api;

import com.dalretec.modellib.data.model.Product;

import java.util.List;

import app.model.CoinInfo;
import app.model.PayResult;
import app.net.ApiUrls;
import app.net2.ApiResponse;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the coin shop; compose with ResponseTransformer.
 */
public interface ShopApi {
    @GET(ApiUrls.URL_SHOP)
    Single<ApiResponse<List<Product>>> getProducts();

    @GET(ApiUrls.URL_MY_ACCOUNT)
    Single<ApiResponse<CoinInfo>> getCoinInfo();

    /**
     * paymode takes a PayWayEnum label; Retrofit leaves out any field whose argument is null, as
     * WXPayEntryActivity does for touserid and sign.
     */
    @POST(ApiUrls.URL_ORDER)
    @FormUrlEncoded
    Single<ApiResponse<PayResult>> order(@Field("productid") String productid, @Field("paymode") String paymode,
                                         @Field("num") int num, @Field("touserid") String touserid, @Field("sign") String sign);
}
