package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.SmsTemplate
import com.welrolor.lianlian.np.bean.TaskBean
import com.welrolor.lianlian.np.bean.TaskCustomer
import com.welrolor.lianlian.np.bean.WeChatLabel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * To-do tasks of the company (/companyTaskCtrl/...), their customers, and what a task sends: SMS
 * templates, gateway SMS, WeCom customer labels. Each request runs on an IO thread and reports to
 * the observer on the main thread.
 */
class TaskService {

    companion object {

        private fun api(): APIService =
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)

        private fun <T : Any> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        /** 任务列表 (JSON body, POST /companyTaskCtrl/findSortList) */
        fun queryTaskList(params: Map<String, Any?>, observer: Observer<ListResponse<TaskBean>>) {
            api().queryTodoList(RetrofitManager.getInstance().getRequestBody(params)).onMain().subscribe(observer)
        }

        /** 任务详情 (POST /companyTaskCtrl/findById) */
        fun queryTaskDetails(params: Map<String, Any?>, observer: Observer<TaskBean>) {
            api().queryTodoDetails(params).onMain().subscribe(observer)
        }

        /** 任务的客户，分页 (POST /companyTaskCtrl/query) */
        fun queryTaskCustomer(params: Map<String, Any?>, observer: Observer<ListResponse<TaskCustomer>>) {
            api().queryTodoCustomer(params).onMain().subscribe(observer)
        }

        /** 任务的全部客户 (POST /companyTaskCtrl/getCustomer) */
        fun queryAllTaskCustomer(params: Map<String, Any?>, observer: Observer<ListResponse<TaskCustomer>>) {
            api().queryAllTodoCustomer(params).onMain().subscribe(observer)
        }

        /** 新建或修改任务 (JSON body, POST /companyTaskCtrl/saveUpdate) */
        fun createTask(params: Map<String, Any?>, observer: Observer<TaskBean>) {
            api().createTodo(RetrofitManager.getInstance().getRequestBody(params)).onMain().subscribe(observer)
        }

        /** 修改任务状态 (JSON body, POST /companyTaskCtrl/updateStatus) */
        fun updateTaskStatus(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            api().updateTodoStatus(RetrofitManager.getInstance().getRequestBody(params)).onMain().subscribe(observer)
        }

        /** 删除任务 (POST /companyTaskCtrl/delete) */
        fun deleteTask(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            api().deleteTodo(params).onMain().subscribe(observer)
        }

        /** 短信模板 (POST /smsTplCtrl/getSmsTplList) */
        fun querySmsTemplate(params: Map<String, Any?>, observer: Observer<ListResponse<SmsTemplate>>) {
            api().querySmsTemplate(params).onMain().subscribe(observer)
        }

        /** 网关短信通知 (POST /companyTaskCtrl/sendSmsNotice) */
        fun sendGateWaySms(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            api().sendGateWaySms(params).onMain().subscribe(observer)
        }

        /** 企业微信客户标签 (POST /workChatCustomerTagCtrl/findList) */
        fun queryWeChatLabel(params: Map<String, Any?>, observer: Observer<ListResponse<WeChatLabel>>) {
            api().queryWeChatLabel(params).onMain().subscribe(observer)
        }
    }
}
