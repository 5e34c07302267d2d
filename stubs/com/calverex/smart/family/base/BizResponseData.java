// Stand-in for the IoT SDK family module's BizResponseData: the data a family use case answers with.
package com.calverex.smart.family.base;

public class BizResponseData<T> {
    public T data;

    public static <T> BizResponseData<T> success(T data) {
        BizResponseData<T> response = new BizResponseData<>();
        response.data = data;
        return response;
    }
}
