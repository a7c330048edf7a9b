/*
 * Static lookup tables for nine tables whose names carry the "dipon_" prefix: column lists,
 * primary keys and module names, plus module-keyed image-size suffixes and ORDER BY fragments.
 * Each method builds a fresh HashMap on every call and answers one lookup from it, so no state is
 * shared between calls. Unknown keys give an empty array, an empty string or null, depending on
 * the method. getTableNames lists the same nine table names used as keys elsewhere, and
 * getModuleByTbName and getTbNameByModule hold the same nine pairs in opposite directions.
 */
package com.sj33333.rgunion.db;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库表相关操作
 * 
 * 
 */
public class Table {

	/** 表前缀 */
	private static String _prefix = "dipon_";

	/**
	 * 获取用于建表语句
	 * 
	 * */
	public static String[] getTableString() {
		return new String[] {};
	}

	/**
	 * 根据表名获取字段名
	 * */
	@SuppressWarnings("unchecked")
	public static Object getFieldsByTbName(String tbName) {
		// Raw Map, hence the unchecked warning; the table is rebuilt from literals each call, so
		// editing a column list here changes every later lookup.
		Map fields = new HashMap<Object, Object>();
		fields.put("dipon_ad",new String[] { 	"id", 
													"title", 
													"title_en", 
													"image", 
													"link", 
													"listorder", 
													"create_time",
													"status" });
		fields.put("dipon_comment",new String[] { 	"id", 
													"nickname", 
													"module", 
													"item_id", 
													"content", 
													"comment_ip", 
													"create_time",
													"reply",
													"reply_ip",
													"update_time" });
		fields.put("dipon_contactus",new String[] { 	"id", 
													"telephone1", 
													"telephone2", 
													"address", 
													"email", 
													"intro",
													"intro_en",
													"website",
													"status",
													"create_time" });
		fields.put("dipon_news",new String[] { 	"id", 
													"title", 
													"title_en", 
													"content", 
													"content_en", 
													"summary",
													"summary_en",
													"image",
													"cat_id",
													"is_top",
													"status",
													"create_time",
													"msg_count",
													"update_time" });
		fields.put("dipon_news_cat",new String[] { 	"cat_id", 
													"cat_name", 
													"cat_name_en", 
													"image", 
													"parent_id", 
													"arrparent_id",
													"child",
													"arrchild_id",
													"listorder",
													"status",
													"create_time" });
		fields.put("dipon_product",new String[] { 	"id", 
													"name", 
													"name_en", 
													"describe", 
													"describe_en", 
													"cat_id",
													"image",
													"price",
													"other",
													"listorder",
													"recommend",
													"status",
													"create_time",
													"msg_count",
													"update_time" });
		fields.put("dipon_product_cat",new String[] { 	"cat_id", 
													"cat_name", 
													"cat_name_en", 
													"image", 
													"parent_id", 
													"arrparent_id",
													"child",
													"arrchild_id",
													"listorder",
													"status",
													"create_time" });
		fields.put("dipon_product_img",new String[] { 	"id", 
													"product_id", 
													"image", 
													"listorder" });
		fields.put("dipon_video",new String[] { 	"id", 
													"title", 
													"title_en", 
													"describe", 
													"describe_en", 
													"image",
													"url",
													"total_time",
													"listorder",
													"status",
													"create_time",
													"msg_count" });
		// A name not in the map, null included since no null key is stored, yields an empty
		// String[] rather than null, so callers can loop without a check.
		if (fields.get(tbName) == null) {
			return new String[] {};
		} else {
			if (tbName != null) {
				// The declared return type is Object, so callers must cast; for example "dipon_ad"
				// yields eight names from "id" through "status".
				return (String[]) fields.get(tbName);
			}
		}
		return fields;
	}

	/**
	 * 根据表明获取主键
	 * */
	@SuppressWarnings("unchecked")
	public static String getPkName(String tbName) {
		// Both category tables key on "cat_id" and the other seven on "id"; an unknown name
		// returns "".
		Map pkNames = new HashMap();
		pkNames.put("dipon_ad", "id");
		pkNames.put("dipon_comment", "id");
		pkNames.put("dipon_contactus", "id");
		pkNames.put("dipon_news", "id");
		pkNames.put("dipon_news_cat", "cat_id");
		pkNames.put("dipon_product", "id");
		pkNames.put("dipon_product_cat", "cat_id");
		pkNames.put("dipon_product_img", "id");
		pkNames.put("dipon_video", "id");
		// toString is needed because the raw map hands back Object.
		return pkNames.get(tbName) == null ? "" : pkNames.get(tbName).toString();
	}
	
	/**
	 * 根据表名获取模型名称
	 * @param tbName 表名
	 * */
	@SuppressWarnings({ "unused", "unchecked" })
	public static String getModuleByTbName(String tbName){
		// Module names are the table name without "dipon_", in CamelCase, e.g. "dipon_product_img"
		// becomes "ProductImg"; an unknown table gives "".
		Map modules = new HashMap<Object, Object>();
		modules.put("dipon_ad", "Ad");
		modules.put("dipon_comment", "Comment");
		modules.put("dipon_contactus", "Contactus");
		modules.put("dipon_news", "News");
		modules.put("dipon_news_cat", "NewsCat");
		modules.put("dipon_product", "Product");
		modules.put("dipon_product_cat", "ProductCat");
		modules.put("dipon_product_img", "ProductImg");
		modules.put("dipon_video", "Video");
		return modules.get(tbName) == null ? "" : modules.get(tbName).toString();
	}
	
	/**
	 * 根据模型名称获取表名
	 * @param module 模型名称
	 * */
	@SuppressWarnings({ "unchecked" })
	public static String getTbNameByModule(String module){
		// Inverse of getModuleByTbName for the same nine pairs, so
		// getTbNameByModule(getModuleByTbName("dipon_news")) returns "dipon_news"; an unknown
		// module gives "".
		Map tbNames = new HashMap<Object, Object>();
		tbNames.put("Ad", "dipon_ad");
		tbNames.put("Comment", "dipon_comment");
		tbNames.put("Contactus", "dipon_contactus");
		tbNames.put("News", "dipon_news");
		tbNames.put("NewsCat", "dipon_news_cat");
		tbNames.put("Product", "dipon_product");
		tbNames.put("ProductCat", "dipon_product_cat");
		tbNames.put("ProductImg", "dipon_product_img");
		tbNames.put("Video", "dipon_video");
		return tbNames.get(module) == null ? "" : tbNames.get(module).toString();
	}
	

	/**
	 * 获取所有表名
	 * */
	public static String[] getTableNames() {
		// Same nine names, in the same order, as the keys of the maps above.
		return new String[] { 
										"dipon_ad", 
										"dipon_comment", 
										"dipon_contactus", 
										"dipon_news", 
										"dipon_news_cat", 
										"dipon_product", 
										"dipon_product_cat", 
										"dipon_product_img", 
										"dipon_video" };
	}
	
	/**
	 * 根据模块名称获取哪些需要缩略图的路径名称和某段
	 * @param module 模块名称
	 * */
	@SuppressWarnings({ "unused", "unchecked" })
	public static String[] getImgSizeByModule(String module){
		//参数 "!aaxbb" 表示缩放图片，aa为最大宽度，bb为最大高度。
		Map imgSize = new HashMap<Object, Object>();
		// Each array holds the image field name first and then one or more size suffixes in the
		// form described above; "Product" has two, and "Attach" uses the "savename" field and has
		// no table in this class.
		imgSize.put("Ad", new String[]{"image","!480x800"	});
		imgSize.put("Attach", new String[]{"savename","!320x160"	});
		imgSize.put("NewsCat", new String[]{"image","!65x65"	});
		imgSize.put("Product", new String[]{"image","!65x65","!480x800"	});
		imgSize.put("ProductCat", new String[]{"image","!128x128"	});
		imgSize.put("ProductImg", new String[]{"image","!480x800"	});
		imgSize.put("Video", new String[]{"image","!320x160"	});
		// Unlike the lookups that return "", a module without an entry such as "News" or "Comment"
		// returns null, so callers must check before indexing.
		return imgSize.get(module) != null ? (String[]) imgSize.get(module) : null;
	}
	
	/**
	 * 根据模块取出模块的排序
	 * @param module 模块名称
	 * */
	@SuppressWarnings({ "unused", "unchecked" })
	public static String getSortByModule(String module){
		// Values are ORDER BY fragments; most order by listorder ascending with the newest id as
		// tie-break, while News puts is_top rows first, then the latest update_time.
		Map sorts = new HashMap<Object, Object>();
		sorts.put("NewsCat", "listorder asc,cat_id desc");
		sorts.put("News", "is_top desc,update_time desc");
		sorts.put("ProductCat", "listorder asc,cat_id desc");
		sorts.put("Product", "listorder asc,id desc");
		sorts.put("ProductImg", "listorder asc,id desc");
		sorts.put("Video", "listorder asc,id desc");
		sorts.put("Ad", "listorder asc,id desc");
		sorts.put("Contactus", "id desc");
		sorts.put("Comment", "id desc");
		
		// Modules not listed here return null rather than a default order.
		return sorts.get(module) != null ? (String) sorts.get(module) : null;
	}
}
