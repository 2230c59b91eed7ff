// Shared by the reading-stats pages. The app hands each page its figures as JSON once it has
// loaded (update*Stats); each field is shown in the element of the same id, an array as its
// non-zero entries, labelled by label(index).
function hm(seconds) {
    return Math.floor(seconds / 3600) + '小时' + Math.floor(seconds % 3600 / 60) + '分钟';
}

function show(d, label) {
    for (var k in d) {
        var e = document.getElementById(k);
        if (!e) continue;
        var v = d[k];
        if (Array.isArray(v)) {
            v = v.map(function (n, i) { return n ? label(i) + ' ' + n : ''; }).filter(String).join('，') || '无';
        } else if (k == 'progress') {
            v = Math.floor(v * 100) + '%';
        }
        e.textContent = v;
    }
    var list = document.getElementById('bookList');
    if (list && d.books) {
        list.innerHTML = '';
        d.books.forEach(function (b) {
            var li = document.createElement('li');
            if (b.coverUrl) {
                var img = document.createElement('img');
                img.src = b.coverUrl;
                img.width = 30;
                li.appendChild(img);
            }
            var a = document.createElement('a');
            a.href = '#';
            a.textContent = b.name + ' · ' + hm(b.readSeconds) + ' · ' + Math.floor(b.progress * 100) + '%';
            a.onclick = function () { Android.openBookStats(b.uuid, b.name); return false; };
            li.appendChild(a);
            list.appendChild(li);
        });
    }
}

if (window.Android) {
    var colors = JSON.parse(Android.getThemeColors());
    document.body.style.background = colors.bgColor;
    document.body.style.color = colors.textColor;
}
