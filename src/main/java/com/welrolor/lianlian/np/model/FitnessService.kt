/*
 * Turns screen requests into calls on the APIService Retrofit interface and hands the replies back
 * to the caller's observer or listener. Every method sits in the companion object of
 * FitnessService, keeps no state between calls, and builds a fresh service proxy from the shared
 * RetrofitManager instance each time it runs. Apart from queryMemberById, which uses a plain
 * Retrofit Call and an OnCustomerRequestListener, every method builds an RxJava chain that runs
 * the request on the IO scheduler and delivers results on the Android main thread. Requests take
 * one of three shapes: a params map passed straight through, a map wrapped by
 * RetrofitManager.getRequestBody, or a RequestMap plus a file packed into a multipart body. Only
 * queryCardLessons reshapes the reply before the caller sees it.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.Customer
import com.welrolor.context.bean.MemberCoach
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.IResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.RequestMap
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.Approve
import com.welrolor.lianlian.np.bean.BuyedLesson
import com.welrolor.lianlian.np.bean.CardLesson
import com.welrolor.lianlian.np.bean.CardLessonResponse
import com.welrolor.lianlian.np.bean.DeptUnSignData
import com.welrolor.lianlian.np.bean.HomePageStatistics
import com.welrolor.lianlian.np.bean.Lesson
import com.welrolor.lianlian.np.bean.LessonCard
import com.welrolor.lianlian.np.bean.LessonMember
import com.welrolor.lianlian.np.bean.LineChartDataBean
import com.welrolor.lianlian.np.bean.MemberCount
import com.welrolor.lianlian.np.bean.OperatingStatement
import com.welrolor.lianlian.np.bean.PLMemberListResponse
import com.welrolor.lianlian.np.bean.PoolMemberCount
import com.welrolor.lianlian.np.bean.Schedule
import com.welrolor.lianlian.np.bean.SignBillData
import com.welrolor.lianlian.np.bean.Store
import com.welrolor.lianlian.np.bean.Subscribe
import com.welrolor.lianlian.np.bean.SubscribeLesson
import com.welrolor.lianlian.np.bean.TargetTask
import com.welrolor.lianlian.np.bean.Turnover
import com.welrolor.lianlian.np.bean.User
import com.welrolor.lianlian.np.bean.UserConnectTarget
import com.welrolor.lianlian.np.bean.UserExpress
import com.welrolor.lianlian.np.bean.UserKpiLineChart
import com.welrolor.lianlian.np.bean.UserStatistics
import com.welrolor.lianlian.np.bean.UserTalkLineChart
import com.welrolor.lianlian.np.bean.UserTarget
import com.welrolor.lianlian.np.bean.base.ApproveListResponse
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener
import com.welrolor.localcall.UploadFileObserve
import com.welrolor.localcall.bean.UploadResponse
import com.welrolor.localcall.upload.BuyCardLessonMultipartBuilder
import com.welrolor.context.bean.HttpObserver
import com.welrolor.phone.help.CustomerHelper
import com.welrolor.utils.ArrayUtils
import com.welrolor.utils.GsonUtils
import com.welrolor.utils.StringUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.Objects

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holder for the request methods. It has no instance members, so callers use the companion
 * functions directly and never need an instance.
 */
class FitnessService {

    /**
     * The functions here share nothing but RetrofitManager's singleton, so they can be called in
     * any order and in parallel. Each call starts its own independent request.
     */
    companion object {
        /**
         * 客户列表
         * @param params Map<String, Any>
         * @param observer Observer<ListResponse<Customer>>
         */
        fun queryMemberList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<Customer?>?>
        ) {
            // The APIService proxy is created anew from RetrofitManager's retrofit on every call.
            // Because the Retrofit RxJava observable is cold, the request is only sent when the
            // caller's observer is subscribed on the last line. subscribeOn moves the network work
            // to the IO pool, and observeOn sends onNext, onError and onComplete to the main
            // thread, where the observer can update views.
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryMemberList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Replies with a single MemberCount object rather than a ListResponse, using the same
         * IO-to-main threading. The caller's observer receives the request's Disposable and can
         * cancel it.
         */
        fun queryMemberCount(params: Map<String, Any>, observer: Observer<MemberCount?>) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .queryMemberCount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Counterpart of queryMemberCount for pool members. The reply is a ListResponse of
         * PoolMemberCount rows rather than a single count object.
         */
        fun queryPoolMemberCount(
                params: Map<String, Any>,
                observer: Observer<ListResponse<PoolMemberCount?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .queryPoolMemberCount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * 客户信息
         */
        fun queryMemberById(params: Map<String, Any>, listener: OnCustomerRequestListener) {
            // Unlike the other methods, this one uses Retrofit's Call.enqueue instead of RxJava.
            // There is no Disposable, and the Call is not kept, so the request cannot be cancelled
            // from here. Retrofit's Android callback executor delivers both callbacks on the main
            // thread.
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .queryMemberById(params)
                    .enqueue(object : Callback<Customer?> {
                        // An HTTP error status still lands here, not in onFailure, so the body
                        // check below is what separates success from a server-side error. A
                        // non-null body is passed through CustomerHelper.convertCustomer before
                        // the listener sees it.
                        override fun onResponse(
                                call: Call<Customer?>,
                                response: Response<Customer?>
                        ) {
                            val customer = response.body()
                            // Retrofit leaves body() null on a non-2xx reply or an empty body;
                            // the listener then gets onFailure with the HTTP code.
                            if (customer != null) {
                                listener.onResponse(CustomerHelper.convertCustomer(customer))
                            } else {
                                listener.onFailure(IllegalStateException("HTTP ${response.code()}"))
                            }
                        }

                        // Network errors and body conversion errors arrive here. The Throwable
                        // goes to the listener unchanged, so the listener's onFailure sees both
                        // these and the synthetic HTTP-code exception built above.
                        override fun onFailure(call: Call<Customer?>, t: Throwable) {
                            listener.onFailure(t)
                        }
                    })

        }

        /**
         * Lists the lessons bought for a member as BuyedLesson rows, with the standard IO-to-main
         * threading and no reshaping of the reply.
         */
        fun queryMemberLessons(
            params: Map<String, Any>,
            observer: Observer<ListResponse<BuyedLesson?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryMemberLessons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The caller's observer expects ListResponse<CardLesson?>, but the endpoint returns
         * CardLessonResponse. The reply is therefore adapted in the anonymous observer below
         * instead of being passed straight through.
         */
        fun queryCardLessons(
            params: Map<String, Any>,
            observer: Observer<ListResponse<CardLesson?>?>
        ) {
            // Subscribes an HttpObserver<CardLessonResponse> adapter in place of the caller's
            // observer. In each of its four callbacks the adapter first runs the HttpObserver
            // super method, then forwards to the caller. Threading still follows the chain, so the
            // adapter and the caller both run on the main thread.
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCardLessons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<CardLessonResponse>() {
                    // Handing the same Disposable on lets the caller dispose the underlying
                    // request, even though it never subscribed to it directly.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        observer.onSubscribe(d)
                    }

                    // Builds a new ListResponse on every emission. The response object itself is
                    // never given to the caller.
                    override fun onNext(response: CardLessonResponse) {
                        super.onNext(response)
                        // type comes from the request params, so one map decides both what is
                        // asked for and how the reply is shaped. A missing key yields null, which
                        // matches neither 0 nor 1 and takes the merge branch.
                        val type = params["type"]
                        val card: ListResponse<CardLesson?> =
                            ListResponse<CardLesson?>()
                        // Objects.equals matches only a boxed Int 0 or 1. A Long 0L or the string
                        // "0" compares unequal and goes to the merge branch. For types 0 and 1,
                        // rows, total, msg and httpStatus are copied over unchanged and nothing is
                        // merged.
                        if (Objects.equals(
                                type,
                                0
                            ) || Objects.equals(type, 1)
                        ) {
                            card.msg = response.msg
                            card.httpStatus = response.httpStatus
                            card.rows = response.rows
                            card.total = response.total
                            observer.onNext(card)
                        } else {
                            // Any other type asks for cards and courses together. total starts at
                            // 0 and gains each map's own total, so it counts server-side records,
                            // not the header entries added to the list.
                            var total = 0
                            //查询全部，需要将集合进行合并展示
                            val httpStatus = response.httpStatus
                            val temps: MutableList<CardLesson> = ArrayList<CardLesson>()
                            // Merging happens only when httpStatus equals the string "1". Any
                            // other status gives an empty row list with total 0, while msg and
                            // httpStatus are still copied below, so the caller can report the
                            // status.
                            if (StringUtils.equals("1", httpStatus)) {
                                val cardMap = response.cardMap
                                if (cardMap != null) {
                                    val companyName = cardMap.companyName
                                    total += cardMap.total
                                    val cardRows = cardMap.rows
                                    if (ArrayUtils.isNotEmpty(cardRows)) {
                                        // A blank CardLesson with type 888 is added as a header
                                        // before the card rows, and only when there is at least
                                        // one card row. The course section below uses 999 for its
                                        // header. Example: cardMap total 3 with 2 rows and
                                        // courseMap total 5 with 1 row give rows [888, card, card,
                                        // 999, course] and total 8.
                                        val cardName = CardLesson()
                                        cardName.setType(888)
                                        temps.add(cardName)
                                        for (lesson in cardRows!!) {
                                            // Each row is written to JSON with Gson and read back
                                            // as a new CardLesson, which turns the row's element
                                            // type into CardLesson. Fields whose JSON names
                                            // CardLesson lacks are dropped. The map's companyName
                                            // is then copied onto the row, and type 0 marks it as
                                            // a card entry.
                                            val `object` = GsonUtils.fromJson(
                                                GsonUtils.toJson(lesson),
                                                CardLesson::class.java
                                            )
                                            val cardLesson = `object` as CardLesson
                                            cardLesson.companyName = companyName
                                            cardLesson.type = 0
                                            temps.add(cardLesson)
                                        }
                                    }
                                }

                                // Course section, built the same way as the card section. Its rows
                                // are appended after all card rows, so cards always come first in
                                // the merged list.
                                val lessonMap = response.courseMap
                                if (lessonMap != null) {
                                    val companyName = lessonMap.companyName
                                    total += lessonMap.total
                                    val lessonRows = lessonMap.rows
                                    if (ArrayUtils.isNotEmpty(lessonRows)) {
                                        // The 999 header is added only when course rows exist. An
                                        // empty courseMap still adds its total to total but puts
                                        // nothing in the list.
                                        val lessonName = CardLesson()
                                        lessonName.setType(999)
                                        temps.add(lessonName)
                                        for (lesson in lessonRows!!) {
                                            val `object` = GsonUtils.fromJson(
                                                GsonUtils.toJson(lesson),
                                                CardLesson::class.java
                                            )
                                            val cardLesson = `object` as CardLesson
                                            cardLesson.setCompanyName(companyName)
                                            cardLesson.setType(1)
                                            temps.add(cardLesson)
                                        }
                                    }
                                }
                            }
                            // In the merge branch rows is the freshly built list, never the
                            // response's own rows field.
                            card.msg = response.msg
                            card.httpStatus = response.httpStatus
                            card.rows = temps
                            card.total = total
                            observer.onNext(card)
                        }
                    }

                    // Errors skip all reshaping and reach the caller after HttpObserver's own
                    // onError has run.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        observer.onError(e)
                    }

                    // Completion is forwarded after the base class's onComplete, so the caller
                    // sees onComplete after its single onNext.
                    override fun onComplete() {
                        super.onComplete()
                        observer.onComplete()
                    }
                })
        }

        /**
         * This method is named getCardType but calls APIService.queryCardType. The reply lists
         * LessonCard items, the same row type that getCardByLesson returns.
         */
        fun getCardType(
            params: Map<String, Any>,
            observer: Observer<ListResponse<LessonCard?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCardType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Returns Subscribe rows. The params map is passed through as is, so paging or filter keys
         * must already be in it.
         */
        fun getSubscribeList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<Subscribe?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getSubscribeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Status-only operation. The observer gets an HttpResponse with no payload and must read
         * its fields to tell success from a server-side refusal.
         */
        fun signLesson(params: Map<String, Any>, observer: Observer<HttpResponse?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .signLesson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Cancels a subscription to a lesson. Group lessons use the separate cancelGroupLesson
         * endpoint, with the same param and observer shape.
         */
        fun cancelSubscribeLesson(params: Map<String, Any>, observer: Observer<HttpResponse?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .cancelSubscribeLesson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Group-lesson counterpart of cancelSubscribeLesson. Which record is cancelled depends
         * only on the keys the caller puts in params.
         */
        fun cancelGroupLesson(params: Map<String, Any>, observer: Observer<HttpResponse?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .cancelGroupLesson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The reply type here is PLMemberListResponse rather than the ListResponse used by the
         * other list calls, so callers read LessonMember rows through that wrapper.
         */
        fun getLessonMemberList(
            params: Map<String, Any>,
            observer: Observer<PLMemberListResponse<LessonMember?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getLessonMemberList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Books a lesson and replies with HttpResponse. Personal lessons go through
         * subscribePersonalLesson instead, which has the identical signature.
         */
        fun subscribeLesson(params: Map<String, Any>, observer: Observer<HttpResponse?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .subscribeLesson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Separate endpoint for personal lessons, with the same params and HttpResponse handling
         * as subscribeLesson.
         */
        fun subscribePersonalLesson(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .subscribePersonalLesson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * Lesson list for general lessons. getPersonalLessonList returns the same
         * ListResponse<Lesson?> shape from a different endpoint.
         */
        fun getLessonList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<Lesson?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getLessonList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Rows are plain strings, not objects, so any meaning such as days is left for the caller
         * to parse.
         */
        fun getSubscribeByMonth(params: Map<String, Any>, observer: Observer<ListResponse<String?>?>) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getSubscribeByMonth(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Same ListResponse<String?> shape as getSubscribeByMonth, but read from the schedule
         * endpoint.
         */
        fun getScheduleByMonth(params: Map<String, Any>, observer: Observer<ListResponse<String?>?>) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getScheduleByMonth(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Per-day detail that goes with getScheduleByMonth, returning Schedule objects instead of
         * strings.
         */
        fun getScheduleByDay(
                params: Map<String, Any>,
                observer: Observer<ListResponse<Schedule?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getScheduleByDay(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Returns the LessonCard rows tied to a lesson, given the keys in params, with the same
         * row type as getCardType.
         */
        fun getCardByLesson(
                params: Map<String, Any>,
                observer: Observer<ListResponse<LessonCard?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getCardByLesson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Turnover figures from the admin endpoint. getCommonTurnover returns the same Turnover
         * type, and the caller picks which of the two to call.
         */
        fun getAdminTurnover(
            params: Map<String, Any>,
            observer: Observer<Turnover?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getAdminTurnover(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        }

        /**
         * Non-admin variant of getAdminTurnover. The observer type is identical, so one observer
         * class can serve both.
         */
        fun getCommonTurnover(
            params: Map<String, Any>,
            observer: Observer<Turnover?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getCommonTurnover(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Personal-lesson counterpart of getLessonList, with the same ListResponse<Lesson?> reply.
         */
        fun getPersonalLessonList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<Lesson?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getPersonalLessonList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * The params and the file are packed into one multipart body by
         * BuyCardLessonMultipartBuilder before the request is built. file is non-null here, while
         * the other upload methods take File?. The same observer is handed to the builder and then
         * subscribed to the upload reply.
         */
        fun buyPersonalLesson(
                params: RequestMap,
                file: File, observer: UploadFileObserve<UploadResponse?>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .buyPersonalLesson(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }


        /**
         * Same multipart flow as buyPersonalLesson, but file may be null. What the body holds
         * without a file depends on file2MultipartBody.
         */
        fun buyLessonCard(
            params: RequestMap,
            file: File?, observer: UploadFileObserve<UploadResponse?>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                    .buyLessonCard(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, observer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Approval list replies use ApproveListResponse rather than ListResponse, so callers read
         * Approve rows through that wrapper.
         */
        fun getApproveList(
            params: Map<String, Any>,
            observer: Observer<ApproveListResponse<Approve?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getApproveList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Creates a schedule entry from the plain params map and reports only an HttpResponse
         * status.
         */
        fun createSchedule(
            params: Map<String, Any>,
            observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .createSchedule(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * The observer type is non-null HomePageStatistics, unlike most observers here, which
         * allow nullable payloads.
         */
        fun getUserHomePageStatistics(
                params: Map<String, Any>,
                observer: Observer<HomePageStatistics>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserHomePageStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Ranking rows come as UserStatistics, the same type getCoachTeachingRanking uses, so one
         * list adapter can show either ranking.
         */
        fun getUserPerformanceRanking(
                params: Map<String, Any>,
                observer: Observer<ListResponse<UserStatistics>>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserPerformanceRanking(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * Same reply shape as getUserPerformanceRanking, read from the coach teaching endpoint.
         */
        fun getCoachTeachingRanking(
                params: Map<String, Any>,
                observer: Observer<ListResponse<UserStatistics>>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getCoachTeachingRanking(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Single-object reply wrapped in IResponse, giving one Approve rather than a list.
         */
        fun getApproveInfo(
                params: Map<String, Any>, observer: Observer<IResponse<Approve?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getApproveInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Submits an approval decision. The outcome is read only from the HttpResponse status.
         */
        fun approve(params: Map<String, Any>, observer: Observer<HttpResponse?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .approve(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Resubmission reuses the multipart builder, with file allowed to be null, and replies
         * through the upload observer like the purchase methods.
         */
        fun reSubmit4Approve(
            params: RequestMap,
            file: File?, observer: UploadFileObserve<UploadResponse?>
        ) {
            // reApprove is given the builder's result cast to RequestBody, whereas the other
            // upload methods pass that result straight through.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                    .reApprove(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, observer) as RequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Returns User rows, the same type getUserByTargetTask returns.
         */
        fun getCoachAndMemberShipList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<User?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getCoachAndMemberShipList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Updates coach data with a plain params map and an HttpResponse status reply.
         */
        fun updateCoach(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateCoach(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Detail of a group lesson, given as a single SubscribeLesson in IResponse.
         */
        fun queryGroupLessonInfo(
                params: Map<String, Any>,
                observer: Observer<IResponse<SubscribeLesson?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .queryGroupLessonInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * TargetTask comes back unwrapped, as the whole reply object.
         */
        fun getUserTargetTask(
                params: Map<String, Any>,
                observer: Observer<TargetTask?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserTargetTask(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * KPI target rows use the UserTarget type, which getUserTalkTargetList shares.
         */
        fun getUserKpiTargetList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<UserTarget?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserKpiTargetList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * KPI chart data comes in an IResponse with a nullable payload, unlike
         * getUserTalkTargetLineChart, whose payload type is non-null.
         */
        fun getUserKpiTargetLineChart(
                params: Map<String, Any>,
                observer: Observer<IResponse<UserKpiLineChart?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserKpiTargetLineChart(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Deletion takes its keys from the plain params map. The update and create KPI calls below
         * send a converted body instead.
         */
        fun removeUserKpiByUserId(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .removeUserKpiByUserId(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * params is not passed as a map here. RetrofitManager.getRequestBody turns it into a
         * RequestBody, so this endpoint receives the data as the request body.
         */
        fun updateUserKpi(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateUserKpi(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Same body conversion as updateUserKpi. Create and update differ only in the APIService
         * method called.
         */
        fun createUserKpi(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .createUserKpi(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Talk targets reuse UserTarget, the row type of the KPI list.
         */
        fun getUserTalkTargetList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<UserTarget?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserTalkTargetList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * One endpoint removes either a talk target or a connect target. Which one is removed
         * depends on the keys in params.
         */
        fun removeUserTalkOrConnectById(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .removeUserTalkOrConnectById(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * The observer type is IResponse<UserTalkLineChart> with a non-null payload. The connect
         * chart below uses ListResponse<LineChartDataBean?> instead.
         */
        fun getUserTalkTargetLineChart(
                params: Map<String, Any>,
                observer: Observer<IResponse<UserTalkLineChart>>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserTalkTargetLineChart(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * The payload is untyped, so the caller has to cast or convert whatever the reply holds.
         */
        fun getExpendConnectDetail(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getExpendConnectDetail(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Connect targets have their own row type, UserConnectTarget, not the UserTarget used for
         * talk and KPI lists.
         */
        fun getUserConnectTargetList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<UserConnectTarget?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserConnectTargetList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Sends params as a RequestBody via getRequestBody, like the KPI create and update calls.
         */
        fun updateTalkTarget(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateTalkTarget(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * createTalkTarget calls APIService.saveTalkTarget, and params are sent as a converted
         * request body.
         */
        fun createTalkTarget(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .saveTalkTarget(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Connect-target update, sent as a RequestBody built from params.
         */
        fun updateConnectTarget(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateConnectTarget(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Connect-target creation, sent as a RequestBody built from params and answered with an
         * HttpResponse status.
         */
        fun createConnectTarget(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .createConnectTarget(RetrofitManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * The chart points arrive as a list of LineChartDataBean rather than a single chart
         * object.
         */
        fun getUserConnectTargetLineChart(
                params: Map<String, Any>,
                observer: Observer<ListResponse<LineChartDataBean?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserConnectTargetLineChart(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * getTodaySignBill calls APIService.signBillsToday and returns one SignBillData in
         * IResponse.
         */
        fun getTodaySignBill(
                params: Map<String, Any>,
                observer: Observer<IResponse<SignBillData?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .signBillsToday(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Department rows of DeptUnSignData. getDeptUnSignCount gives the matching count as an
         * untyped payload.
         */
        fun getDeptUnSignLessonData(
                params: Map<String, Any>,
                observer: Observer<ListResponse<DeptUnSignData?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getDeptUnSignLessonData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The count comes back as IResponse<Any?>, so the caller converts the payload to a number
         * itself.
         */
        fun getDeptUnSignCount(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getDeptUnSignCount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * Untyped count payload, handled the same way as getDeptUnSignCount.
         */
        fun getUnDistributeCount(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUnDistributeCount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Untyped unread-approval count. updateApproveReadStatus uses the same IResponse<Any?>
         * shape.
         */
        fun getUnReadApproveCount(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUnReadApproveCount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * This write call replies with IResponse<Any?> rather than the HttpResponse that the other
         * updates use.
         */
        fun updateApproveReadStatus(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateApproveReadStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Single UserExpress payload in IResponse.
         */
        fun getUserExpress(
                params: Map<String, Any>,
                observer: Observer<IResponse<UserExpress?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserExpress(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Single OperatingStatement payload in IResponse.
         */
        fun getOperatingStatement(
                params: Map<String, Any>,
                observer: Observer<IResponse<OperatingStatement?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getOperatingStatement(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Lists MemberCoach rows for a customer. The two methods below assign coaches.
         */
        fun getCustomerCoachList(
                params: Map<String, Any>,
                observer: Observer<ListResponse<MemberCoach?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getCustomerCoachList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Sets a customer's coach from params and replies with HttpResponse.
         */
        fun settingCustomerCoach(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .settingCustomerCoach(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Distribution variant with the same params map and HttpResponse status handling as
         * settingCustomerCoach.
         */
        fun distributeCustomerCoach(
                params: Map<String, Any>,
                observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .distributeCustomerCoach(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Users linked to a target task, as User rows.
         */
        fun getUserByTargetTask(
                params: Map<String, Any>,
                observer: Observer<ListResponse<User?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getUserByTargetTask(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }


        /**
         * The status arrives as IResponse<String?>. getTalkStatus uses an untyped payload instead.
         */
        fun getConnectStatus(
                params: Map<String, Any>,
                observer: Observer<IResponse<String?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getConnectStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Talk status with an untyped payload, which callers must cast.
         */
        fun getTalkStatus(
                params: Map<String, Any>,
                observer: Observer<IResponse<Any?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getTalkStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Renewal of a lesson card through the multipart builder. file may be null, and the
         * observer is used both by the builder and as the subscriber.
         */
        fun renewLessonCard(
                params: RequestMap,
                file: File?, observer: UploadFileObserve<UploadResponse?>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .renewLessonCard(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Course renewal with the same multipart flow as renewLessonCard.
         */
        fun renewCourse(
                params: RequestMap,
                file: File?, observer: UploadFileObserve<UploadResponse?>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .renewCourse(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Store list for the store picker. The selection is sent with changeStore.
         */
        fun getStoreList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<Store?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getStoreList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Switches the current store via the params map and reports only an HttpResponse status.
         */
        fun changeStore(
            params: Map<String, Any>,
            observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .changeStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Rows are plain strings, like the month lists, and are read from the schedule endpoint
         * for unsigned entries.
         */
        fun getScheduleNoSigneList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<String?>?>
        ) {
            RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .getScheduleNoSigneList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }
    }
}
