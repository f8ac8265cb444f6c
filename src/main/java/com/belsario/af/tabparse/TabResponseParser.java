/*
 * Validates and parses a notice list reply using a parse style chosen from a tab's
 * dataParseMethod. validate first runs the shared base check and then a style-specific check,
 * usually for a ResultInfo error element. parseByType then turns the same text into a success
 * result carrying the items from XmlParser. dpm_jw maps to parseJw, and dpm_yx and dpm_lx map to
 * parseYx. Every other value, including dpm_oa, dpm_pt, dpm_xg, unknown values and null, maps to
 * parseStandard.
 */
package com.belsario.af.tabparse;

import com.belsario.af.ApiResult;
import com.belsario.af.BaseRequest;
import com.belsario.af.XmlDocument;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 标签响应解析器，根据不同类型调用不同解析方法
 *
 */
public class TabResponseParser extends BaseRequest {
	/**
	 * The constructor always replaces this default with firstNonEmpty of its arguments.
	 */
	private String type = "dpm_standard";

	public TabResponseParser(String type0, String type1) {
		this.type = firstNonEmpty(type0, type1);
	}

	private ApiResult buildResult(ParseState state) {
        ApiResult ar = new ApiResult();
        // Success is fixed here, so an empty item list still counts as success; the data is
        // whatever ParseState holds, possibly null.
        ar.setSuccess(true);
        ar.setData(state.getItems());
        return ar;
    }

    /**
     * Prefers b unless it is null or empty: ("dpm_oa", "dpm_jw") gives "dpm_jw", and ("dpm_oa",
     * "") gives "dpm_oa". If b is empty, a is returned as is, even when a is null.
     */
    public static String firstNonEmpty(String a, String b) {
        return (b == null || "".equals(b)) ? a:b;
    }

	private ApiResult parseDefault(String xmlData) {
		return parseXml(xmlData);
	}

	private ApiResult parseDefaultResult(String xmlData) {
		return parseResultInfo(xmlData);
	}

	private ApiResult parseOa(String xmlData) {
		return parseXml(xmlData);
	}

	private ApiResult parseOaResult(String xmlData) {
		return parseResultInfo(xmlData);
	}

	private ApiResult parseJw(String xmlData) {
	    ApiResult ar = null;
        try {
            ParseState ps;
            ps = XmlParser.parseJw(xmlData);
            ar = buildResult(ps);
        } catch (DocumentException e) {
        }
        // A DocumentException is swallowed and leaves the result null.
        return ar;
	}

	private ApiResult checkOk(String raw) {
        // For dpm_jw any non-empty text passes the check, without looking for an error element.
        if (raw != null && !"".equals(raw)) {
            return new ApiResult(true, "ok", "0", null);
        } else {
            return new ApiResult(false, "fail", "1", null);
        }
    }

	private ApiResult parseXml(String xmlData) {
		ApiResult ar = null;

		try {
			ParseState paseState = XmlParser.parseStandard(xmlData);
			ar = buildResult(paseState);
		} catch (DocumentException e) {
		}

		return ar;
	}

	private ApiResult parseResultInfo(String xmlData) {
        ApiResult ar = null;
        // Null or empty text is treated as a timeout with code -1.
        if (xmlData != null && !"".equals(xmlData)) {
            XmlDocument root;
            root = XmlDocument.parse(xmlData);
            if (root == null) {
                ar = null;
            } else {
                Element elm = root.getRoot();
                // A root element named ResultInfo marks a server error, and its message and code,
                // empty when absent, become a failed result. Any other root counts as success with
                // code 0. If XmlDocument.parse returns null, so does this method.
                if (elm != null && "ResultInfo".equals(elm.getName())) {
                    String mt = elm.elementText("message");
                    mt = (mt == null ? "" : mt);
                    String ct = elm.elementText("code");
                    ct = (ct == null ? "" : ct);
                    ar = new ApiResult(false, mt, ct, null);
                } else {
                    ar = new ApiResult(true, "ok", "0", null);
                }

                XmlDocument.release(root);
            }
        } else {
            ar = new ApiResult(false, "连接超时！", "-1", null);
        }

        return ar;
    }

	private ApiResult parsePt(String xmlData) {
		return parseXml(xmlData);
	}

	private ApiResult parseXgResult(String xmlData) {
		return parseResultInfo(xmlData);
	}

	private ApiResult parseYx(String xmlData) {
	    ApiResult ar = null;
        try {
            ParseState paseState = XmlParser.parseYx(xmlData);
            ar = buildResult(paseState);
        } catch (DocumentException e) {
        }

        return ar;
	}

	private ApiResult parseYxResult(String xmlData) {
		return parseResultInfo(xmlData);
	}

	private ApiResult parseLx(String xmlData) {
			return parseYx(xmlData);
	}

	private ApiResult parseLxResult(String xmlData) {
			return parseYxResult(xmlData);
	}

	@Override
	protected ApiResult validate(String xmlStr)
    {
        ApiResult as;
        as = validateBase(xmlStr);
        // A null base result is returned as null, and a base failure is returned unchanged.
        if (as != null) {
            if (as.isSuccess()) {
                if ("dpm_oa".equals(type)) {
                    as = parseOaResult(xmlStr);
                } else if ("dpm_jw".equals(type)) {
                    as = checkOk(xmlStr);
                } else if ("dpm_pt".equals(type)) {
                    as = parseResultInfo(xmlStr);
                } else if ("dpm_xg".equals(type)) {
                    as = parseXgResult(xmlStr);
                } else if ("dpm_yx".equals(type)) {
                    as = parseYxResult(xmlStr);
                } else if ("dpm_lx".equals(type)) {
                    as = parseLxResult(xmlStr);
                } else {
                    as = parseDefaultResult(xmlStr);
                }
            }
        }

        return as;
    }

    public ApiResult parseByType(String xmlStr) {
        final ApiResult as;

        as = validate(xmlStr);
        // The text is parsed only when validation succeeds; otherwise the validation result,
        // whether a failure or null, is returned.
        if (as != null) {
            if (as.isSuccess()) {
                if ("dpm_oa".equals(type)) {
                    return parseOa(xmlStr);
                } else if ("dpm_jw".equals(type)) {
                    return parseJw(xmlStr);
                } else if ("dpm_pt".equals(type)) {
                    return parseXml(xmlStr);
                } else if ("dpm_xg".equals(type)) {
                    return parsePt(xmlStr);
                } else if ("dpm_yx".equals(type)) {
                    return parseYx(xmlStr);
                } else if ("dpm_lx".equals(type)) {
                    return parseLx(xmlStr);
                } else {
                    return parseDefault(xmlStr);
                }
            } else {
                return as;
            }
        }
        return as;
    }
}
