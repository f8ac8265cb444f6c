/*
 * Turns a validated XML reply into a list of TabItem objects, one per tabname element that has a
 * non-empty type.
 */
package com.belsario.af.tabparse;

import com.belsario.af.ApiResult;
import com.belsario.af.BaseRequest;
import com.belsario.af.XmlDocument;
import com.belsario.af.tab.TabItem;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 标签列表解析器，继承自BaseRequest基类
 *
 */
public class TabListParser extends BaseRequest {
	@Override
	protected ApiResult validate(String xmlData) {
		return validateBase(xmlData);
	}

	public ApiResult parseTabList(String xmlData) {
		ApiResult result = new ApiResult();

		ApiResult ar = validate(xmlData);
		// A null or failed validation result is returned unchanged, and unreadable XML returns
		// null.
		if (ar != null && ar.isSuccess()) {
			XmlDocument root = XmlDocument.parse(xmlData);
			if (root == null) {
				ar = null;
			} else {
				Element elm = root.getRoot();
				List tns = new ArrayList();
				tns.clear();

				List list = elm.elements("tabname");
				for (int i = 0; list != null && i < list.size(); i++) {
					Element e = (Element) list.get(i);
					String type = e.elementText("type");
					// Entries with a missing or empty type are skipped, so positions in the result
					// can differ from the document's.
					if (type != null && !"".equals(type)) {
						String name = e.elementText("name");
						String dataParseMethod = e.elementText("dataparsemethod");
						TabItem tn = new TabItem(type, name, dataParseMethod);
						tns.add(tn);
					}
				}
				result.setData(tns);
				// The document is released only after all tab values have been read from it.
				XmlDocument.release(root);
				ar = result;
			}
		}

		return ar;
	}
}
