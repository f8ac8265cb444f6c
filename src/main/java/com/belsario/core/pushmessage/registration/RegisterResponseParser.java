package com.belsario.core.pushmessage.registration;

import com.belsario.af.ApiResult;
import com.belsario.af.BaseRequest;
import com.belsario.af.XmlDocument;

import org.dom4j.Element;

public class RegisterResponseParser extends BaseRequest {

    /**
     * Success only when the code element is exactly "000". A missing code becomes "" and counts as
     * failure.
     */
    public static boolean isSuccess(String xml) {
        RegisterResponseParser client = new RegisterResponseParser();
        ApiResult result = client.parseResponse(xml);
        if (result == null) {
            return false;
        }
        return "000".equals(result.getCode());
    }

    public ApiResult parseResponse(String xml) {
        ApiResult result = new ApiResult();
        // These defaults are returned when the XML is empty or cannot be parsed.
        result.setCode("-1");
        result.setMessage("连接超时");
        if (xml == null || "".equals(xml)) {
            return result;
        }
        XmlDocument xmlDocument = XmlDocument.parse(xml);
        if (null != xmlDocument) {
            Element root = xmlDocument.getRootElement();
            // The message is read from the msg element, not from message.
            String message = root.elementText("msg");
            String code = root.elementText("code");

            if (message == null) {
                message = "";
            }
            if (code == null) {
                code = "";
            }
            result.setCode(code);
            result.setMessage(message);
            XmlDocument.release(xmlDocument);
        }
        return result;
    }

}
