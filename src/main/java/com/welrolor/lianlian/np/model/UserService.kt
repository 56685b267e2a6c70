package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.IResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.UserAuth
import com.welrolor.lianlian.np.bean.UserInfo
import com.welrolor.lianlian.np.bean.UserType
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The signed-in user: profile, account type, face-auth state and phone numbers. Each request runs
 * on an IO thread and reports to the observer on the main thread.
 *
 * The older screens observe with RxJava 2 observers (MyHttpObserve); the overloads taking an
 * io.reactivex.Observer serve them with the same requests.
 */
class UserService {

    companion object {

        private fun api(): APIService =
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)

        private fun <T : Any> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        /**
         * 查询用户信息 (POST /getUserInfo)
         */
        fun queryUserInfo(params: Map<String, Any?>, observer: Observer<UserInfo>) {
            api().queryUserInfo(params).onMain().subscribe(observer)
        }

        fun queryUserInfo(params: Map<String, Any?>, observer: io.reactivex.Observer<UserInfo>) {
            api().queryUserInfo(params).onMain().subscribe(Rx2Bridge(observer))
        }

        /**
         * 查询用户类型：坐席、技能组、小号池 (gateway POST /user/getCurrentUser)
         */
        fun queryUserType(params: Map<String, Any?>, observer: Observer<UserType>) {
            api().queryUserType(params).onMain().subscribe(observer)
        }

        fun queryUserType(params: Map<String, Any?>, observer: io.reactivex.Observer<UserType>) {
            api().queryUserType(params).onMain().subscribe(Rx2Bridge(observer))
        }

        /**
         * 查询实名认证 (POST /userAuthCtrl/queryFaceAuth)
         */
        fun queryUserAuth(params: Map<String, Any?>, observer: Observer<IResponse<UserAuth>>) {
            api().queryUserAuth(params).onMain().subscribe(observer)
        }

        /**
         * 修改本人电话 (gateway POST /user/saveUpdatePhone)
         */
        fun updateUserPhone(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            api().updateUserPhone(params).onMain().subscribe(observer)
        }

        /**
         * The same request for the older screens, whose reply type also carries "status".
         */
        fun updateUserPhone(params: Map<String, Any?>, observer: io.reactivex.Observer<BaseHttpResponse>) {
            RetrofitManager.getInstance().retrofit.create(OldUserAPI::class.java)
                .updateUserPhone(params).onMain().subscribe(Rx2Bridge(observer))
        }
    }

    /** /user/saveUpdatePhone answered in the older screens' reply type. */
    private interface OldUserAPI {
        @FormUrlEncoded
        @Headers("host_name:gateway")
        @POST("/user/saveUpdatePhone")
        fun updateUserPhone(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseHttpResponse>
    }

    /** Passes an RxJava 3 stream on to an RxJava 2 observer. */
    private class Rx2Bridge<T : Any>(private val target: io.reactivex.Observer<in T>) : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            target.onSubscribe(object : io.reactivex.disposables.Disposable {
                override fun dispose() = d.dispose()
                override fun isDisposed(): Boolean = d.isDisposed
            })
        }

        override fun onNext(t: T) = target.onNext(t)

        override fun onError(e: Throwable) = target.onError(e)

        override fun onComplete() = target.onComplete()
    }
}
