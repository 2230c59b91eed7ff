/*
 * Lets a user pick a picture from any web page shown in CoverImageActivity's WebView by reporting
 * the tapped image's URL back to the app. After each finished load, a bridge prefix and a large
 * page script are injected together. The page script is built once and then reused through the
 * activity's lastSearchUrl field. It marks images, watches taps, clicks, mutations and scrolling,
 * and posts the chosen URL to window.webkit.messageHandlers.imageClickHandler, which the prefix
 * routes to window.imageClickHandler.onImageClick. Load errors raise a short toast, and navigation
 * to schemes other than http, https, file and data is blocked.
 */
package app.cover.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.mivavan.app.ui.cover.CoverImageActivity

/**
 * The activity supplies three things: the lastSearchUrl field used as the script cache,
 * binding.webView as the injection target, and the context for toasts. The script goes to
 * binding.webView, not to the view passed into each callback.
 */
class CoverWebViewClient(val activity: CoverImageActivity) : WebViewClient() {

    /**
     * Only delegates to the base class, so nothing is reset when a new load starts.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Runs once per finished load, so each new document gets the script again. The page script
     * adds a style tag and a bottom banner. It then scans img elements and keeps only those whose
     * resolved URL passes the placeholder filters and whose natural size is at least 50 by 50. For
     * example, a 40 by 200 image is skipped. Each kept image gets click handlers on itself and on
     * up to three ancestors. Scans repeat at DOMContentLoaded or immediately, at 500 ms and 1500
     * ms, on relevant DOM mutations, and 300 ms after scrolling stops.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // After the base call, js is whatever non-null text lastSearchUrl already holds. Only when
        // that field is null is the literal below trimmed and stored back into it. As a result,
        // later loads reuse the stored text, and a non-null value set elsewhere is injected in
        // place of the literal.
        super.onPageFinished(view, url)

        // 首次使用时生成注入脚本并缓存到 activity
        val js = activity.lastSearchUrl ?: """
// 完整版支持动态内容和消息通信的 JS 代码
(function() {
// 创建全局提示框样式
function createGlobalStyles() {
const style = document.createElement('style');
style.textContent = `
          .summit-reader-bottom-banner {
              position: fixed;
              bottom: 0;
              left: 0;
              right: 0;
              background-color: rgba(0, 0, 0, 0.7);
              color: white;
              padding: 12px;
              text-align: center;
              font-size: 16px;
              z-index: 999999;
              pointer-events: none;
              box-shadow: 0 -2px 10px rgba(0, 0, 0, 0.2);
          }
          .summit-reader-img-mark {
              cursor: pointer !important;
              position: relative;
          }
      `;
document.head.appendChild(style);
}

// 创建底部横幅提示
function createBottomBanner() {
const banner = document.createElement('div');
banner.className = 'summit-reader-bottom-banner';
banner.textContent = '点击图片可以设置为封面';
document.body.appendChild(banner);
}

// 获取图片的真实URL
function getRealImageUrl(img) {
// 优先顺序：data-original-src > data-src > data-original > src
return img.getAttribute('data-original-src') ||
img.getAttribute('data-src') ||
img.getAttribute('data-original') ||
img.getAttribute('data-lazy-src') ||
img.currentSrc ||
img.src;
}

// 标记图片并绑定事件
function processImages() {
document.querySelectorAll('img').forEach(img => {
// 跳过已处理的图片
if (img.hasAttribute('data-summit-processed')) {
return;
}

// 获取真实URL
const realUrl = getRealImageUrl(img);

// 只处理有效的图片URL（过滤掉占位图、空图、单像素图等）
if (!realUrl || 
realUrl === '' || 
realUrl.includes('pixel.png') ||
realUrl.includes('data:image/gif;base64,R0lGOD') ||
realUrl.includes('blank.gif') ||
img.naturalWidth < 50 || 
img.naturalHeight < 50) {
return;
}

// 保存真实URL
img.setAttribute('data-original-src', realUrl);
img.setAttribute('data-summit-processed', 'true');
img.classList.add('summit-reader-img-mark');

// 为图片元素绑定多个层级的点击事件
const clickHandler = function(e) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

const url = getRealImageUrl(img);
if (url && window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
return false;
};

// 在图片元素上绑定（捕获阶段）
img.addEventListener('click', clickHandler, true);
// 在图片元素上再绑定一次（冒泡阶段）
img.addEventListener('click', clickHandler, false);

// 同时为父容器绑定事件（处理被div/li包裹的情况）
let parent = img.parentElement;
let depth = 0;
while (parent && depth < 3) {
if (!parent.hasAttribute('data-summit-parent-processed')) {
parent.setAttribute('data-summit-parent-processed', 'true');
parent.addEventListener('click', function(e) {
// 检查点击是否来自图片
const clickedImg = e.target.closest('img');
if (clickedImg && clickedImg.hasAttribute('data-original-src')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

const url = getRealImageUrl(clickedImg);
if (url && window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
return false;
}
}, true);
}
parent = parent.parentElement;
depth++;
}
});
}

// 初始化
createGlobalStyles();
createBottomBanner();

// 初次处理已有图片
if (document.readyState === 'loading') {
document.addEventListener('DOMContentLoaded', processImages);
} else {
processImages();
}

// 延迟再次处理，确保懒加载的图片也被处理
setTimeout(processImages, 500);
setTimeout(processImages, 1500);

// 动态内容监听
const observer = new MutationObserver((mutations) => {
let hasNewImages = false;
mutations.forEach(mutation => {
if (mutation.addedNodes.length > 0) {
mutation.addedNodes.forEach(node => {
if (node.tagName === 'IMG' || 
(node.querySelectorAll && node.querySelectorAll('img').length > 0)) {
hasNewImages = true;
}
});
}
// 监听属性变化（处理懒加载图片的src更新）
if (mutation.type === 'attributes' && 
mutation.target.tagName === 'IMG' && 
(mutation.attributeName === 'src' || 
mutation.attributeName === 'data-src' ||
mutation.attributeName === 'data-original')) {
hasNewImages = true;
}
});

if (hasNewImages) {
processImages();
}
});

observer.observe(document.documentElement, {
childList: true,
subtree: true,
attributes: true,
attributeFilter: ['src', 'data-src', 'data-original', 'data-lazy-src']
});

// 触控点击检测：仅在 touchend 且移动距离未超过阈值时视为点击
const TAP_MOVE_THRESHOLD = 10; // 像素
const TAP_TIME_THRESHOLD = 500; // 毫秒
let tapState = {
tracking: false,
startX: 0,
startY: 0,
startTime: 0,
startTarget: null,
moved: false,
posted: false
};
window.__summitSuppressClickUntil = 0; // 用于抑制紧随其后的 click

function resetTap() {
tapState.tracking = false;
tapState.startTarget = null;
tapState.moved = false;
tapState.posted = false;
}

document.addEventListener('touchstart', function(e) {
const t = e.touches && e.touches[0];
if (!t) return;
tapState.tracking = true;
tapState.startX = t.clientX;
tapState.startY = t.clientY;
tapState.startTime = Date.now();
tapState.startTarget = e.target;
tapState.moved = false;
tapState.posted = false;
}, { passive: true });

document.addEventListener('touchmove', function(e) {
if (!tapState.tracking) return;
const t = e.touches && e.touches[0];
if (!t) return;
const dx = Math.abs(t.clientX - tapState.startX);
const dy = Math.abs(t.clientY - tapState.startY);
if (dx > TAP_MOVE_THRESHOLD || dy > TAP_MOVE_THRESHOLD) {
tapState.moved = true;
}
}, { passive: true });

document.addEventListener('touchend', function(e) {
if (!tapState.tracking) return resetTap();
const elapsed = Date.now() - tapState.startTime;
if (!tapState.moved && elapsed < TAP_TIME_THRESHOLD) {
let target = tapState.startTarget;
let img = target ? target.closest('img') : null;
if (!img && target && target.querySelector) {
img = target.querySelector('img');
}
if (img) {
const url = getRealImageUrl(img);
if (url && url !== '' && !url.includes('pixel.png') && !url.includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();
tapState.posted = true;
window.__summitSuppressClickUntil = Date.now() + 400;
if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
}
} else {
let node = tapState.startTarget;
let depth = 0;
const maxDepth = 5;
while (node && depth < maxDepth) {
if (node.nodeType === 1) {
const bg = window.getComputedStyle(node).backgroundImage;
const m = bg && bg !== 'none' ? bg.match(/url\([\"']?([^\"'\\)]+)[\"']?\)/) : null;
if (m && m[1] && !m[1].includes('pixel.png') && !m[1].includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();
tapState.posted = true;
window.__summitSuppressClickUntil = Date.now() + 400;
if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(m[1]);
}
break;
}
}
node = node.parentElement;
depth++;
}
}
}
resetTap();
}, { passive: false });

document.addEventListener('touchcancel', function() { resetTap(); }, { passive: true });

// 全局点击捕获（作为备用方案）
const globalClickHandler = function(e) {
// 首先检查点击目标本身是否是图片
if (e.target.tagName === 'IMG') {
const url = getRealImageUrl(e.target);
if (url && url !== '' && !url.includes('pixel.png') && !url.includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
return false;
}
}

// 如果点击的不是图片，向下查找子元素中的图片
const imgInside = e.target.querySelector('img');
if (imgInside) {
const url = getRealImageUrl(imgInside);
if (url && url !== '' && !url.includes('pixel.png') && !url.includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
return false;
}
}

// 向上查找图片元素
let target = e.target;
let depth = 0;
const maxDepth = 5;

while (target && depth < maxDepth) {
if (target.tagName === 'IMG') {
const url = getRealImageUrl(target);
if (url && url !== '' && !url.includes('pixel.png') && !url.includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(url);
}
return false;
}
}

// 检查当前元素的背景图
if (target.nodeType === 1) {
const bgImage = window.getComputedStyle(target).backgroundImage;
if (bgImage && bgImage !== 'none') {
const urlMatch = bgImage.match(/url\([\"']?([^\"'\\)]+)[\"']?\)/);
if (urlMatch && urlMatch[1] && !urlMatch[1].includes('pixel.png') && !urlMatch[1].includes('blank.gif')) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();

if (window.webkit && window.webkit.messageHandlers && window.webkit.messageHandlers.imageClickHandler) {
window.webkit.messageHandlers.imageClickHandler.postMessage(urlMatch[1]);
}
return false;
}
}
}
target = target.parentElement;
depth++;
}
};

// 在捕获阶段和冒泡阶段都注册，并在需要时抑制合成 click
const clickGuard = function(e) {
if (typeof window.__summitSuppressClickUntil === 'number' && Date.now() < window.__summitSuppressClickUntil) {
e.preventDefault();
e.stopPropagation();
e.stopImmediatePropagation();
return false;
}
globalClickHandler(e);
};
document.addEventListener('click', clickGuard, true);
document.addEventListener('click', clickGuard, false);

// 监听页面滚动，处理新出现的图片
let scrollTimer;
window.addEventListener('scroll', function() {
clearTimeout(scrollTimer);
scrollTimer = setTimeout(processImages, 300);
}, { passive: true });

})();
        """.trimIndent().also { activity.lastSearchUrl = it }

        // If the stored text is blank, neither the bridge nor the page script is injected.
        if (js.isNotBlank()) {
            // The bridge is prepended so it exists before the page script registers any handler.
            // Every posting path in the page script checks for
            // window.webkit.messageHandlers.imageClickHandler first. If the page lacks
            // window.imageClickHandler.onImageClick, that object is never created and no URL is
            // delivered. Errors thrown by onImageClick are logged to the console instead of
            // reaching page handlers.
            val script = """
                (function() {
                    if (typeof window.imageClickHandler === 'object' && typeof window.imageClickHandler.onImageClick === 'function') {
                        if (!window.webkit) { window.webkit = {}; }
                        if (!window.webkit.messageHandlers) { window.webkit.messageHandlers = {}; }
                        window.webkit.messageHandlers.imageClickHandler = {
                            postMessage: function(message) {
                                try {
                                    window.imageClickHandler.onImageClick(message);
                                } catch (error) {
                                    console.error('imageClickHandler.onImageClick failed', error);
                                }
                            }
                        };
                    }
                })();
            """.trimIndent() + "\n" + js
            // The touch logic inside the page script counts a touch as a tap only when it stays
            // within 10 px on both axes and ends in under 500 ms. For example, an 8 px horizontal
            // and 12 px vertical drift counts as movement and posts nothing. A tap with no img
            // near it falls back to the first CSS background-image URL found within five
            // ancestors. After a post, clicks are swallowed for 400 ms so the following click
            // cannot post the same image twice.
            try {
                // The null callback discards the script's result. Any exception from the call is
                // dropped, so a failed injection leaves the page without tap handling and without
                // notice.
                activity.binding.webView.evaluateJavascript(script, null)
            } catch (e: Exception) {}
        }
    }

    /**
     * This is the older four-argument error callback, which receives only a code, a description
     * and the failing address.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        
        // 忽略非 http/file/data 协议地址的加载错误
        if (failingUrl != null && 
            !failingUrl.startsWith("http") && 
            !failingUrl.startsWith("file") && 
            !failingUrl.startsWith("data")) {
            return
        }
        
        // A null description is printed as the text "null" by the string template.
        Toast.makeText(activity, "页面加载失败: $description", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returning true cancels the navigation, and nothing else here handles that address. Returning
     * false lets the WebView load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // 返回 false 表示不拦截，让页面正常加载
        val url = request?.url?.toString() ?: return false
        // The scheme is lowercased so that "HTTPS" or "File" matches the cases below. A request
        // whose Uri has no scheme returns false and loads normally.
        val scheme = request.url?.scheme?.lowercase() ?: return false
        
        // For example, "tel:123" yields "tel" and is blocked, while "data:text/html,..." yields
        // "data" and loads.
        return when (scheme) {
            "http", "https", "file", "data" -> false
            // 其他协议（如 javascript:, tel:, mailto: 等）拦截
            else -> true
        }
    }
}
