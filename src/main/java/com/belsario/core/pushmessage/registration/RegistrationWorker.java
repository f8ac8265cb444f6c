package com.belsario.core.pushmessage.registration;

import android.util.Log;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A single background thread runs registrations one at a time in queue order.
 */
public class RegistrationWorker extends Thread {

    private static RegistrationWorker instance = null;

    private BlockingQueue requestQueue = null;
    private boolean stopped = false;
    private Set activeRequests = null;

    private RegistrationWorker() {
        super();
        requestQueue = new LinkedBlockingQueue();
        activeRequests = new HashSet();
    }

    public static synchronized RegistrationWorker getInstance() {
        if (instance == null) {
            instance = new RegistrationWorker();
        }
        return instance;
    }

    private void removeRequest(RegistrationRequest request) {
        synchronized (activeRequests) {
            activeRequests.remove(request);
        }
    }

    private void performRegistration(RegistrationRequest request) {
        // request is dereferenced here before the null check below.
        Log.e("Registration.java", "_run() - 0  userid = " + request.getUserId() + "  deviceid = " + request.getDeviceId());
        // 注册失败，自动重试
        if (request != null) {
            int count = 0;
            int tryCount = request.getRetryCount();
            long interval = request.getRetryInterval();
            // A cancelled or stopped request exits without posting, so its callback never fires.
            while (!stopped && !request.isCancelled() && count < tryCount) {
                count++;
                String result = sendRequest(request);
                Log.e("Registration.java", "_run() - 21" + " ret = " + result);
                // The result is posted exactly once: on the first success or after the last
                // attempt, whatever that attempt returned.
                if (RegisterResponseParser.isSuccess(result) || count == tryCount) {
                    request.postResult(result);
                    // Setting count to tryCount forces the break below after a success.
                    count = tryCount;
                }
                if (count == tryCount) {
                    break;
                }
                Log.e("Registration.java", "_run() - 22");
                try {
                    sleep(interval);
                }
                catch (InterruptedException e) {

                }
            }
        }
    }

    private String sendRequest(RegistrationRequest request) {
        List nameValuePairs = new ArrayList();
        nameValuePairs.add(new NameValuePair("_userName", request.getUserId()));
        // The service's imei parameter carries the device id, and configurationType carries the
        // IMEI.
        nameValuePairs.add(new NameValuePair("imei", request.getDeviceId()));
        nameValuePairs.add(new NameValuePair("configurationType", request.getImei()));
        nameValuePairs.add(new NameValuePair("sign", request.getSign()));
        return SoapRequest.callSoap(request.getNamespace(), request.getMethodName(), request.getUrl(),
                nameValuePairs, false);
    }

    public void enqueue(RegistrationRequest request) {
        // The request is queued before it enters the active set, so a cancelAll between these
        // steps misses it.
        requestQueue.add(request);
        synchronized (activeRequests) {
            activeRequests.add(request);
        }
        // The thread is started lazily on the first enqueue.
        if (!isAlive()) {
            start();
        }
    }

    public void cancelAll() {
        synchronized (activeRequests) {
            for (Iterator iterator = activeRequests.iterator(); iterator.hasNext();) {
                RegistrationRequest request = (RegistrationRequest) iterator.next();
                request.cancel();
            }
        }
    }

    @Override
    public void run() {
        while (!stopped) {
            RegistrationRequest request = null;
            try {
                // 取出队列头部一个元素, 如果不存在，则堵塞
                request = (RegistrationRequest) requestQueue.take();
            }
            catch (InterruptedException e) {
                continue;
            }

            performRegistration(request);

            // Removed only after all its attempts finish, so cancelAll can still stop it between
            // retries.
            removeRequest(request);

            try {
                // Waits 1.5 s before taking the next queued request.
                sleep(1500L);
            }
            catch (InterruptedException e) {

            }
        }
    }

}
