/*
 * Part of the stand-in server (see StubServer): the product list, a product's details,
 * description, documents and investment records, all computed from the Store at answer time.
 */
package com.fm.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProductApi {

    static void register(HttpServer server) {
        StubServer.endpoint("loadProductList", params -> {
            // the app names the page size pageSize here, numPerPage elsewhere
            Map<String, String> paging = new HashMap<>(params);
            paging.putIfAbsent("numPerPage", params.getOrDefault("pageSize", "10"));
            List<Object> all = new ArrayList<>();
            for (Store.Product product : StubServer.store.products) {
                all.add(details(product));
            }
            return StubServer.page(all, paging);
        });
        StubServer.endpoint("biao_xinxi", params -> details(product(params)));
        StubServer.endpoint("biao_miaoshu", params -> {
            Store.Product product = product(params);
            if (product.sections == null || product.sections.isEmpty()) {
                return null;
            }
            StringBuilder html = new StringBuilder();
            for (Map<String, String> section : product.sections) {
                html.append("<h3>").append(section.get("title")).append("</h3>");
                for (String line : section.get("text").split("\n")) {
                    html.append("<p>").append(line).append("</p>");
                }
            }
            return html.toString();
        });
        StubServer.endpoint("biao_ziliao", params -> {
            List<Object> list = new ArrayList<>();
            Store.Product product = product(params);
            if (product.documents != null) {
                for (Map<String, String> document : product.documents) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("adjunctName", document.get("adjunctName"));
                    row.put("adjunctAddr", "http://127.0.0.1:" + StubServer.port + "/" + document.get("adjunctAddr"));
                    list.add(row);
                }
            }
            return list;
        });
        StubServer.endpoint("biao_jilu", params -> {
            String borrowOrder = product(params).borrowOrder;
            List<Object> list = new ArrayList<>();
            List<Store.Investment> investments = StubServer.store.investments;
            for (int i = investments.size() - 1; i >= 0; i--) {
                Store.Investment investment = investments.get(i);
                if (investment.borrowOrder.equals(borrowOrder)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    Store.Account investor = StubServer.store.accounts.get(investment.acctKey);
                    row.put("mLoginname", investor == null ? "" : mask(investor.mobile));
                    row.put("investMoney", investment.investMoney);
                    row.put("createDate", investment.createDate);
                    list.add(row);
                }
            }
            return StubServer.page(list, params);
        });
        server.createContext("/docs/", exchange -> {
            // a document's scan: a plain page-coloured picture
            BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(0xF2F2F2));
            graphics.fillRect(0, 0, 120, 160);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
    }

    static Store.Product product(Map<String, String> params) throws StubServer.Refusal {
        return StubServer.store.product(StubServer.need(params, "borrowOrder"));
    }

    /** The product as home.NewProduct / NewProductDetails read it, with the dates it implies. */
    static JsonObject details(Store.Product product) {
        JsonObject json = StubServer.GSON.toJsonTree(product).getAsJsonObject();
        json.remove("sections");
        json.remove("documents");
        json.addProperty("canCastAmt", product.borrowMoney - product.borrowTransferMoney);
        // interest runs from the end of the raising to borrowDay days later
        json.addProperty("paymentDate", product.overDate);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar payBack = Calendar.getInstance();
            payBack.setTime(format.parse(product.overDate));
            payBack.add(Calendar.DATE, product.borrowDay);
            json.addProperty("payBackDate", format.format(payBack.getTime()));
        } catch (Exception e) {
            json.addProperty("payBackDate", product.overDate);
        }
        return json;
    }

    /** 13812345678 → 138****5678 */
    static String mask(String mobile) {
        return mobile == null || mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
