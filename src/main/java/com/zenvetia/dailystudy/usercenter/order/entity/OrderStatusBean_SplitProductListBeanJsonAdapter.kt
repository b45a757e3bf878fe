/*
 * Converts between JSON objects and OrderStatusBean.SplitProductListBean with Moshi, covering
 * thirteen keys. The constructor resolves delegate adapters once, one per distinct value type, and
 * reuses them across fields that share a type. fromJson matches keys against the name table and
 * keeps values in locals, with presence flags for nullable fields. Only then does it apply them to
 * a new instance, so absent keys leave constructor defaults untouched. toJson writes the thirteen
 * keys back in table order. The keys from status onward follow the same order and null rules as
 * OrderStatusBean_ExpressListJsonAdapter.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.mall.entity.GoodsItemEntity
import com.squareup.moshi.internal.Util

class OrderStatusBean_SplitProductListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean.SplitProductListBean>() {
    /**
     * The index in this list is the branch number in fromJson: 0 expressFee, 1 listAmount, 2
     * productInfoList, 3 status, and so on up to 12 haveCoupon. Reordering names without
     * renumbering the branches misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expressFee", "listAmount", "productInfoList",
            "status", "orderNo", "type", "totalAmount", "productAmount", "receivableAmount", "offerAmount",
            "canUseCredit", "creditDeductionAmount", "haveCoupon")
    /**
     * Nullable Double delegate, also reused for listAmount since both are Double? fields.
     */
    private val expressFeeAdapter: JsonAdapter<Double?>
    /**
     * Resolved as List<GoodsItemEntity>, so list elements are read and written by Moshi's adapter
     * for that entity type.
     */
    private val productInfoListAdapter: JsonAdapter<List<GoodsItemEntity>?>
    private val statusAdapter: JsonAdapter<String?>
    private val orderNoAdapter: JsonAdapter<String>
    private val typeAdapter: JsonAdapter<Int>
    /**
     * Non-null Double delegate shared by totalAmount, productAmount, receivableAmount, offerAmount
     * and creditDeductionAmount.
     */
    private val totalAmountAdapter: JsonAdapter<Double>
    private val canUseCreditAdapter: JsonAdapter<Boolean?>
    private val haveCouponAdapter: JsonAdapter<Boolean>
    init {
        // javaObjectType yields the boxed Double, which matches the nullable field;
        // totalAmountAdapter uses the primitive class instead.
        expressFeeAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "expressFee")
        productInfoListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                GoodsItemEntity::class.java), emptySet(), "productInfoList")
        statusAdapter = moshi.adapter(String::class.java, emptySet(), "status")
        orderNoAdapter = moshi.adapter(String::class.java, emptySet(), "orderNo")
        typeAdapter = moshi.adapter(Int::class.java, emptySet(), "type")
        totalAmountAdapter = moshi.adapter(Double::class.java, emptySet(), "totalAmount")
        canUseCreditAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseCredit")
        haveCouponAdapter = moshi.adapter(Boolean::class.java, emptySet(), "haveCoupon")
    }

    /**
     * Consumes one JSON object. Missing keys never raise an error here, and a key given twice
     * keeps its last value. Example: {"expressFee":null,"orderNo":"B7","type":2} sets expressFee
     * to null with its flag true, orderNo to "B7" and type to 2. listAmount, totalAmount and the
     * rest stay at their defaults.
     */
    override fun fromJson(reader: JsonReader): OrderStatusBean.SplitProductListBean {
        reader.beginObject()
        var expressFee: Double? = null
        // Flags record that a nullable key appeared, so an explicit null can overwrite a non-null
        // default while an absent key leaves it alone.
        var expressFeeSet = false
        var listAmount: Double? = null
        var listAmountSet = false
        var productInfoList: List<GoodsItemEntity>? = null
        var productInfoListSet = false
        var status: String? = null
        var statusSet = false
        // Non-null fields need no flags: a null local here can only mean the key was absent.
        var orderNo: String? = null
        var type: Int? = null
        var totalAmount: Double? = null
        var productAmount: Double? = null
        var receivableAmount: Double? = null
        var offerAmount: Double? = null
        var canUseCredit: Boolean? = null
        var canUseCreditSet = false
        var creditDeductionAmount: Double? = null
        var haveCoupon: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expressFee = expressFeeAdapter.fromJson(reader)
                    expressFeeSet = true
                }
                1 -> {
                    // Same delegate as expressFee. A null here is stored, not rejected, because
                    // listAmount is nullable.
                    listAmount = expressFeeAdapter.fromJson(reader)
                    listAmountSet = true
                }
                2 -> {
                    productInfoList = productInfoListAdapter.fromJson(reader)
                    productInfoListSet = true
                }
                3 -> {
                    status = statusAdapter.fromJson(reader)
                    statusSet = true
                }
                // Non-null properties reject an explicit JSON null by throwing the error from
                // Util.unexpectedNull for that field.
                4 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                5 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> totalAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount",
                                reader)
                7 -> productAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productAmount", "productAmount",
                                reader)
                8 -> receivableAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                9 -> offerAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerAmount", "offerAmount",
                                reader)
                10 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                11 -> creditDeductionAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDeductionAmount", "creditDeductionAmount", reader)
                12 -> haveCoupon = haveCouponAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("haveCoupon", "haveCoupon",
                                reader)
            }
        }
        // Must consume the closing brace so that an enclosing reader continues after this object.
        reader.endObject()
        // Assigning onto a no-argument instance lets constructor defaults survive for keys the
        // JSON left out.
        return OrderStatusBean.SplitProductListBean().apply {
            if (expressFeeSet) {
                this.expressFee = expressFee
            }
            if (listAmountSet) {
                this.listAmount = listAmount
            }
            if (productInfoListSet) {
                this.productInfoList = productInfoList
            }
            if (statusSet) {
                this.status = status
            }
            // Elvis keeps the existing value when the key was absent. For example, JSON without
            // totalAmount leaves totalAmount at whatever the constructor assigned.
            this.orderNo = orderNo ?: this.orderNo
            this.type = type ?: this.type
            this.totalAmount = totalAmount ?: this.totalAmount
            this.productAmount = productAmount ?: this.productAmount
            this.receivableAmount = receivableAmount ?: this.receivableAmount
            this.offerAmount = offerAmount ?: this.offerAmount
            if (canUseCreditSet) {
                this.canUseCredit = canUseCredit
            }
            this.creditDeductionAmount = creditDeductionAmount ?: this.creditDeductionAmount
            this.haveCoupon = haveCoupon ?: this.haveCoupon
        }
    }

    /**
     * Calls name() and the delegate for all thirteen keys in options order, including null-valued
     * nullable fields. A null bean is rejected outright; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: OrderStatusBean.SplitProductListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expressFee")
        expressFeeAdapter.toJson(writer, value.expressFee)
        writer.name("listAmount")
        expressFeeAdapter.toJson(writer, value.listAmount)
        writer.name("productInfoList")
        productInfoListAdapter.toJson(writer, value.productInfoList)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("productAmount")
        totalAmountAdapter.toJson(writer, value.productAmount)
        writer.name("receivableAmount")
        totalAmountAdapter.toJson(writer, value.receivableAmount)
        writer.name("offerAmount")
        totalAmountAdapter.toJson(writer, value.offerAmount)
        writer.name("canUseCredit")
        canUseCreditAdapter.toJson(writer, value.canUseCredit)
        writer.name("creditDeductionAmount")
        totalAmountAdapter.toJson(writer, value.creditDeductionAmount)
        writer.name("haveCoupon")
        haveCouponAdapter.toJson(writer, value.haveCoupon)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 58 is the exact final length: 21 for the prefix, 36 for the type name and 1 for
        // the parenthesis.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.SplitProductListBean").append(')')
        }
    }
}
